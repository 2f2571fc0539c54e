/*
 * Lists one level of a province, city and area picker in a recycler view; the level passed to the
 * constructor decides which bean type each item is cast to for its name and code. bindItem and the
 * click handler branch the same way, and a tap goes to this adapter's own OnCityClickListener
 * rather than the base item listener, carrying the position, an empty id, the name and the code.
 */
package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratix.student.bean.intrgral.AddressCityBean;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.ItemHeaderBinding;

public class CityAdapter<T> extends BaseRecyclerAdapter<T, CityAdapter.CityViewHolder> {
    public interface OnCityClickListener {
        /**
         * Implementations receive an id that this adapter always passes as an empty string.
         */
        void onCityClick(int position, String id, String name, String code);
    }
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public static ItemHeaderBinding getBinding(CityViewHolder holder) {
            return holder.binding;
        }

        public ItemHeaderBinding binding;
        public CityViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Set through setOnItemClickListener; while null, taps are ignored.
     */
    public OnCityClickListener listener;

    // 1: province, 2: city, otherwise: area
    public int level;
    /**
     * The level must match the element type of the list: 1 expects AddressCityBean, 2 expects
     * CityBean and any other value AreaBean, and the casts in bindItem and onCityClick rely on
     * that match.
     */
    public CityAdapter(int level) {
        this.level = level;
    }

    private void onCityClick(T data, int position, View view) {
        if (level == 1) {
            AddressCityBean city = (AddressCityBean) data;
            if (listener != null) {
                listener.onCityClick(position, "", city.getName(), city.getCode());
            }
        } else if (level == 2) {
            AddressCityBean.CityBean city = (AddressCityBean.CityBean) data;
            if (listener != null) {
                listener.onCityClick(position, "", city.getName(), city.getCode());
            }
        } else {
            AddressCityBean.CityBean.AreaBean area = (AddressCityBean.CityBean.AreaBean) data;
            if (listener != null) {
                listener.onCityClick(position, "", area.getName(), area.getCode());
            }
        }
    }

    @Override
    public void bindItem(CityViewHolder holder, int position, T data) {
        if (level == 1) {
            AddressCityBean city = (AddressCityBean) data;
            holder.getBinding(holder).titleText.setText(city.getName());
        } else if (level == 2) {
            AddressCityBean.CityBean city = (AddressCityBean.CityBean) data;
            holder.getBinding(holder).titleText.setText(city.getName());
        } else {
            AddressCityBean.CityBean.AreaBean area = (AddressCityBean.CityBean.AreaBean) data;
            holder.getBinding(holder).titleText.setText(area.getName());
        }

        holder.itemView.setOnClickListener(v -> onCityClick(data, position, v));
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemHeaderBinding binding = ItemHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CityViewHolder(binding);
    }

    public void setOnItemClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }
}
