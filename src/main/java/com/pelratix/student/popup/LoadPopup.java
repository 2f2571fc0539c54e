package com.pelratix.student.popup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelratix.student.R;

import com.bumptech.glide.Glide;

public class LoadPopup extends CenterPopupView {
    public Context hostContext;

    public LoadPopup(Context context) {
        super(context);
        // The context passed in is kept so that onCreate can load the image through Glide.with with it.
        this.hostContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView loadBg = this.findViewById(R.id.load_loading_layout);
        Glide.with(this.hostContext).asGif().load(2131231272).into(loadBg);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493320;
    }
}
