package app.growup.view;

import android.os.Bundle;
import android.view.View;

import app.base.BaseMvpFragment;
import app.ui.binding.RefreshSectionBinding;

public class DiscoverFragment extends BaseMvpFragment {

    public RefreshSectionBinding binding;

    @Override
    public View createView() {
        binding = RefreshSectionBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    /**
     * The header is configured but hidden, so its title and icon appear only if root is made
     * visible.
     */
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setSwipeEnabled(false);

        binding.header.root.setVisibility(View.GONE);
        binding.header.textView1.setText("发现");
        binding.header.contentLayout.setImageResource(2131231511);
        binding.header.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {

    }
}
