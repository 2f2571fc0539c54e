/*
 * Hosts a knowledge-point practice screen. The static start method packs subject and plate
 * identifiers into a bundle, and initView reads them back from the intent and hands them to a
 * KnowledgePointFragment placed in the fragment container. The activity has no presenter of its
 * own; the fragment does the work, and the public getters expose views from the inflated binding
 * to other code.
 */
package com.pelratix.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelratix.student.R;
import com.pelratix.student.base.BaseActivity;

import app.base.Presenter;
import app.growup.view.KnowledgePointFragment;
import app.ui.binding.ActivityIncreaseDiagnosisBinding;

public class IncreaseDiagnosisActivity extends BaseActivity {
    /**
     * Filled from the intent extras in initView and passed unchanged into the fragment's
     * arguments.
     */
    public String subjectId;
    public String plateId;
    public String plateName;
    public String subjectName;
    public ActivityIncreaseDiagnosisBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public View getContentView() {
        binding = ActivityIncreaseDiagnosisBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The four keys read here are the same ones start writes, so launching through start fills
        // all four fields.
        if (getIntent() != null){
            subjectId = getIntent().getExtras().getString("subject_id");
            plateId = getIntent().getExtras().getString("plate_id");
            plateName = getIntent().getExtras().getString("plate_name");
            subjectName = getIntent().getExtras().getString("subject_name");
        }
        setStatusBarColor(2131100141);
        binding.toolbar.titleText.setText("知识点练习");
        binding.toolbar.backImage.setOnClickListener(this::onBackClick);
        Fragment fragment = new KnowledgePointFragment();
        FragmentManager manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // Besides the forwarded ids, this screen always gives the fragment isRoot true and a pid
        // of "0".
        bundle.putBoolean("isRoot",true);
        bundle.putString("subject_id",subjectId);
        bundle.putString("plate_id",plateId);
        bundle.putString("plate_name",plateName);
        bundle.putString("subject_name",subjectName);
        bundle.putString("pid","0");
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        // replace puts the new fragment in the container in place of whatever fragment was added
        // there, so each run of initView leaves a single KnowledgePointFragment in it.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Keys written here must match those read in initView; a null argument is stored as null and
     * the matching field stays null.
     */
    public  static void start(String subjectId,String plateId,String plateName,String subjectName) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id",subjectId);
        bundle.putString("plate_id",plateId);
        bundle.putString("plate_name",plateName);
        bundle.putString("subject_name",subjectName);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, IncreaseDiagnosisActivity.class);
    }

    /**
     * These getters return views from the binding, so they only work after getContentView has
     * inflated it.
     */
    public ImageView getImageView() {
        return binding.imageView;
    }

    public LinearLayout getLinearLayout() {
        return binding.linearLayout;
    }

    public TextView getFirstTextView() {
        return binding.firstTextView;
    }

    public TextView getSecondTextView() {
        return binding.secondTextView;
    }

    public TextView getThirdTextView() {
        return binding.thirdTextView;
    }

    public TextView getFourthTextView() {
        return binding.fourthTextView;
    }

}
