/*
 * Shows newbie tasks as a vertical timeline: each row has a title, a reward, a status icon and
 * three connector lines chosen by the row's place in the list. Tapping the icon goes to
 * onItemClick. For a done but unclaimed task it asks the owning activity to load with that task's
 * id; for an unfinished task it opens the action url or closes the task screens. The adapter
 * inflates with its own viewContext rather than the inherited context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelratix.student.R;
import com.pelratix.student.activity.NewbieTaskActivity;
import com.pelratix.student.activity.X5WebViewActivity;
import com.pelratix.student.activity.learning.LearningBeanStrategyActivity;
import com.pelratix.student.bean.learning.NewTaskBean;

import app.base.BaseListAdapter;
import app.event.NewTaskEvent;
import app.ui.binding.ItemNewTaskBinding;
import app.util.StringUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class NewTaskAdapter extends BaseListAdapter<NewTaskBean.DataBean> {
    public static class NewTaskViewHolder {
        public ItemNewTaskBinding binding;

        public NewTaskViewHolder(ItemNewTaskBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Filled from the parent on first inflation and used only for inflating rows.
     */
    public Context viewContext;
    /**
     * Owner whose loadTasks receives a task id when a done but unclaimed task is tapped.
     */
    public NewbieTaskActivity activity;

    public NewTaskAdapter(NewbieTaskActivity activity){
        this.activity=activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewgroup) {
        NewTaskViewHolder holder;
        if (convertView == null) {
            if (viewContext == null) {
                viewContext = viewgroup.getContext();
            }
            ItemNewTaskBinding binding = ItemNewTaskBinding.inflate(LayoutInflater.from(viewContext), viewgroup, false);
            holder = new NewTaskViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (NewTaskViewHolder) convertView.getTag();
        }

        holder.binding.titleText.setText(items.get(position).getTitle());
        holder.binding.pointsText.setText("+ " + items.get(position).getPoint_num() + "学习豆");

        // Is_fetched Is_done 0 待完成 1 奖励已领取
        if (items.get(position).getIs_done() == 1) {
            holder.binding.statusIcon.setImageResource(items.get(position).getIs_fetched() == 1 ? R.drawable.m__mine__ic_task_claimed
                    : R.drawable.m__mine__ic_task_check);
        } else {
            holder.binding.statusIcon.setImageResource(R.drawable.m__mine__ic_task_uncheck);
        }

        // The lines join rows into one chain: the first row hides the line above it, the last
        // hides the two below it, and a single row hides all three. With 3 items, position 0 hides
        // topLine, position 1 shows all three, and position 2 hides middleLine and bottomLine.
        if (items.size() == 1) {
            holder.binding.topLine.setVisibility(View.INVISIBLE);
            holder.binding.middleLine.setVisibility(View.INVISIBLE);
            holder.binding.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            if (position == 0) {
                holder.binding.topLine.setVisibility(View.INVISIBLE);
                holder.binding.middleLine.setVisibility(View.VISIBLE);
                holder.binding.bottomLine.setVisibility(View.VISIBLE);
            } else if (position == items.size() - 1) {
                holder.binding.topLine.setVisibility(View.VISIBLE);
                holder.binding.middleLine.setVisibility(View.INVISIBLE);
                holder.binding.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.topLine.setVisibility(View.VISIBLE);
                holder.binding.middleLine.setVisibility(View.VISIBLE);
                holder.binding.bottomLine.setVisibility(View.VISIBLE);
            }
        }

        // The listener is replaced on each bind so that it carries this row's position.
        // onItemClick reads items at that index when tapped, not the item seen at bind time.
        holder.binding.statusIcon.setOnClickListener(v -> onItemClick(position,v));

        return convertView;
    }

    private void onItemClick(int position,View view){
        // A done task whose reward is already fetched matches neither inner case, so the tap does
        // nothing.
        if (items.get(position).getIs_done()==1){
            if (items.get(position).getIs_fetched()!=1){
                activity.loadTasks(items.get(position).getId());
            }
        }else {
            // 跳转对应的页面
            if (!StringUtils.isEmpty(items.get(position).getAction_url())){
                // The action url is reduced by StringUtil.getUrlFragment and placed after "#" on
                // the bundled index page.
                X5WebViewActivity.openUrl("file:///android_asset/www/index.html#" + StringUtil.getUrlFragment(items.get(position).getAction_url()));
            }else {
                // When StringUtils.isEmpty is true for action_url, NewTaskEvent(0) is posted and both activity
                // classes are passed to ActivityUtils.finishActivity in this order.
                EventBus.getDefault().post(new NewTaskEvent(0));
                ActivityUtils.finishActivity(LearningBeanStrategyActivity.class);
                ActivityUtils.finishActivity(NewbieTaskActivity.class);
            }
        }
    }
}
