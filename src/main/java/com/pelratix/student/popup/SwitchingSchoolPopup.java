/*
 * Bottom sheet that lists the given schools and lets the user pick one. A tap reports that
 * school's id and name to the SchoolSelectListener and closes the sheet. The constructor only
 * stores the title, list and listener; onCreate looks up the views and applies them.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.pelratix.student.R;
import com.pelratix.student.bean.login.LoginBean;

import com.blankj.utilcode.util.StringUtils;
import app.home.list.SchoolAdapter;

import java.util.List;

public class SwitchingSchoolPopup extends BottomPopupView {

    public SchoolSelectListener listener;
    public String title;
    public TextView titleText;
    public RecyclerView recyclerView;
    public SchoolAdapter adapter;
    public List<LoginBean.DataBean.SchoolIdBean> schools;
    /**
     * Used only to build the list's LinearLayoutManager.
     */
    public Context context;

    public SwitchingSchoolPopup(Context context,String title, List<LoginBean.DataBean.SchoolIdBean> schools, SchoolSelectListener schoolSelectListener) {
        super(context);
        this.context = context;
        this.title = title;
        listener = schoolSelectListener;
        this.schools = schools;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleText = findViewById(R.id.title);
        recyclerView = findViewById(R.id.schoolList);
        adapter = new SchoolAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list passed to the constructor is handed straight to the adapter, with no filtering
        // here.
        adapter.setData(schools);
        // The layout's own title text stays unless StringUtils.isEmpty(title) is false.
        if (!StringUtils.isEmpty(title)){
            titleText.setText(title);
        }
        // The adapter supplies the id and name for each tap; position is not used.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(int position, String id, String name) {
        // The sheet closes even when no listener was given, so every item tap ends the popup.
        if (listener != null){
            listener.onSchoolSelected(id,name);
        }
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_switching_school;
    }

    public interface SchoolSelectListener{
        void onSchoolSelected(String id, String name);
    }
}
