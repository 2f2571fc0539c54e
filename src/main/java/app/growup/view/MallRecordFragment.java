/*
 * Lists mall exchange records for one state. newInstance stores the state in the arguments,
 * initView reads it and sets up the list, loadData asks the presenter for that state's records,
 * and showMallRecords keeps them for click lookup. Tapping a record opens its exchange detail.
 */
package app.growup.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelratix.student.activity.shopping.ExchangeDetailActivity;
import com.pelratix.student.bean.intrgral.MallRecordBean;

import app.ui.address.adapter.MallRecordAdapter;
import app.base.BaseMvpFragment;
import app.ui.integral.contract.MallRecordView;
import app.ui.binding.ListPageBinding2;
import app.presenter.mall.MallRecordPresenter;

import java.util.List;

/**
 * 兑换记录fragment
 */
public class MallRecordFragment extends BaseMvpFragment<MallRecordPresenter,
        MallRecordView> implements MallRecordView {

    public ListPageBinding2 binding;
    public MallRecordAdapter recordAdapter;
    public int categoryState;
    public List<MallRecordBean.DataBean> records;

    /**
     * 构造方法
     *
     * @return MallRecordFragment
     */
    public static MallRecordFragment newInstance(int state) {
        MallRecordFragment mallRecordFragment = new MallRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        mallRecordFragment.setArguments(bundle);
        return mallRecordFragment;
    }

    @Override
    public View createView() {
        binding = ListPageBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        presenter.loadRecords(categoryState);
    }

    @Override
    public void initView(Bundle b) {
        if (b != null) {
            // A missing key falls back to state 0; with a null bundle, categoryState also keeps
            // the int default of 0.
            categoryState = b.getInt("state", 0);
        }

        recordAdapter = new MallRecordAdapter();
        binding.listView.setAdapter(recordAdapter);
        // The header layout doubles as the empty view, shown while the adapter has no records.
        binding.listView.setEmptyView(binding.headerBinding.getRoot());

        binding.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            onRecordClick(adapterView, view, i, l);
        });
    }

    @Override
    public MallRecordPresenter createPresenter() {
        return new MallRecordPresenter(getActivity());
    }

    @Override
    public void showMallRecords(MallRecordBean recordBean) {
        // Kept so a click can map a list position back to a record id; the same list is handed to
        // the adapter.
        records = recordBean.getData();
        recordAdapter.setData(records);
    }

    private void onRecordClick(AdapterView<?> adapterView, View view, int i,
                               long l) {
        // Ignores clicks before records arrive or when the list is empty; otherwise position i
        // selects the record whose id opens the detail screen.
        if (records != null && records.size() > 0) {
            ExchangeDetailActivity.start(records.get(i).getId());
        }
    }
}
