/*
 * Builds a screen with swipe turned off and a header that shows a fixed title and a right-side
 * icon but no back button; its loadData does nothing.
 */
package app.growup.view;

import android.os.Bundle;
import android.view.View;

import app.base.BaseMvpFragment;
import app.ui.binding.RefreshSectionBinding;

public class DiscoverFragment extends BaseMvpFragment {

    public RefreshSectionBinding binding;

    @Override
    public View createView() {
        // Kept in a field because initView reads its header views after this inflation.
        binding = RefreshSectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeEnabled(false);

        binding.header.backButton.setVisibility(View.GONE);
        binding.header.titleText.setText("发现");
        binding.header.rightIcon.setImageResource(2131231511);
        binding.header.rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {

    }
}
