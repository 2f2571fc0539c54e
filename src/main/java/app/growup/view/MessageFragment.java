package app.growup.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.lxj.xpopup.core.BasePopupView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.pelratix.student.R;
import com.pelratix.student.activity.CommentsActivity;
import com.pelratix.student.bean.cls.ClassBean;
import com.pelratix.student.bean.cls.LastMsgBean;
import com.pelratix.student.bean.login.LoginBean;
import com.pelratix.student.popup.SwitchingSchoolPopup;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.home.list.ChatListAdapter;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.RoundedCardBinding;
import app.ui.login.SchoolSelector;
import app.presenter.ClassListPresenter;
import app.util.ListCache;
import app.util.DensityUtils;
import app.userdata.UserSession;
import app.base.BaseMvpFragment;
import app.view.callback.ClassListView;
import app.util.TimeFormatter;
import app.module.im.support.DraftEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Class chat tab. Each class row is tied to a JMessage group conversation through its jpush gid,
 * and a header card shows the latest comment summary.
 */
public class MessageFragment extends BaseMvpFragment<ClassListPresenter, ClassListView> implements ClassListView {

    public RefreshListBinding binding;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View createView() {
        binding = RefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        schoolHelper.showSchoolName(binding.emptyTextView);
        // loadData requests both the class list and the last message, while onRefresh requests
        // only the class list.
        presenter.loadClasses();
        presenter.loadLastMessage();
    }

    @Override
    public void showClasses(List<ClassBean.DataBean> dataBean) {
        classList = dataBean;
        // An empty list shows the placeholder. loadGroupLastMessages then does nothing, so the
        // adapter keeps its previous rows.
        emptyView.setVisibility(dataBean.size() > 0 ? View.GONE : View.VISIBLE);
        loadGroupLastMessages();
    }

    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter(getActivity());
    }

    /**
     * Fills each item's last time, unread count and preview from its local conversation, then
     * hands the whole list to the adapter. Items without a gid pass through unchanged. Runs from
     * showClassList and, through the handler, on every incoming message.
     */
    public final void loadGroupLastMessages() {
        if (classList.size() > 0) {
            Observable.fromIterable(classList).subscribe(new Observer<ClassBean.DataBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ClassBean.DataBean item) {
                    if (!StringUtils.isEmpty(item.getJpush_gid())) {
                        // The gid must be a decimal long, because parseLong throws
                        // NumberFormatException on anything else.
                        long gid = Long.parseLong(item.getJpush_gid());
                        Conversation conversation = JMessageClient.getGroupConversation(gid);
                        if (conversation != null) {
                            classAdapter.addConversation(conversation);
                            Message message = conversation.getLatestMessage();
                            // A conversation with no messages leaves the item's earlier time,
                            // count and preview untouched.
                            if(message != null){
                                TimeFormatter formatter = new TimeFormatter(mContext, message.getCreateTime());
                                item.setLast_msg_time(formatter.format());
                                item.setMsg_num(conversation.getUnReadMsgCnt());
                                String msg;

                                switch (message.getContentType()){
                                    case text:
                                        msg = ((TextContent) message.getContent()).getText();
                                        break;
                                    case image:
                                        msg = mContext.getString(2131821019);
                                        break;
                                    case voice:
                                        msg = mContext.getString(2131821022);
                                        break;
                                    case location:
                                        msg = mContext.getString(2131821018);
                                        break;
                                    case file:
                                        // A file message carrying a non-empty "video" extra is
                                        // labelled as video instead of a plain file.
                                        if (!TextUtils.isEmpty(message.getContent().getStringExtra("video"))) {
                                            msg = mContext.getString(2131821020);
                                        } else {
                                            msg = mContext.getString(2131821017);
                                        }
                                        break;
                                    case video:
                                        msg = mContext.getString(2131821021);
                                        break;
                                    case custom:
                                        // The value comes back boxed, and the null check avoids an
                                        // unboxing NullPointerException when "blackList" is
                                        // absent.
                                        Boolean isBlackListHint = ((CustomContent) message.getContent()).getBooleanValue("blackList");
                                        if (isBlackListHint != null && isBlackListHint) {
                                            msg = mContext.getString(2131820759);
                                        } else {
                                            msg = mContext.getString(2131821016);
                                        }
                                        break;
                                    case prompt:
                                        msg = ((PromptContent) message.getContent()).getPromptText();
                                        break;
                                    default:
                                        msg = mContext.getString(2131821016);
                                }

                                item.setLast_msg(msg);
                            }
                        } else { // 还没有对话
                            // There is no local conversation yet, so an empty one is created to
                            // give the adapter an entry for this class.
                            Conversation conv = Conversation.createGroupConversation(gid);
                            classAdapter.addConversation(conv);
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                    // setData runs only on completion, after every item has been updated.
                    classAdapter.setData(classList);
                }
            });
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeEnabled(false);
        // The empty view is stretched to the screen height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(getActivity()));
        binding.emptyView.setLayoutParams(params);
        emptyView = (LinearLayout) binding.getRoot().findViewById(R.id.emptyView);

        schoolHelper = new SchoolSelector(getActivity());
        schoolIds = ListCache.getCacheList(getActivity(), "school_id", LoginBean.DataBean.SchoolIdBean.class);

        classAdapter = new ChatListAdapter();
        binding.recyclerView.setAdapter(classAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        headerBinding = RoundedCardBinding.inflate(getLayoutInflater());
        // The header card is added to the list, and its contentLayout opens comments.
        binding.recyclerView.addHeaderView(headerBinding.getRoot());

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        setClickListeners(
                binding.emptyTextView,
                binding.header.getRoot(),
                headerBinding.contentLayout
        );
        // The class list is requested here as well as in loadData.
        presenter.loadClasses();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadClasses();
        binding.refreshLayout.finishRefresh(500);
    }

    public LinearLayout emptyView;

    public List<LoginBean.DataBean.SchoolIdBean> schoolIds;

    public RoundedCardBinding headerBinding;
    public List<ClassBean.DataBean> classList;

    public ChatListAdapter classAdapter;

    public SchoolSelector schoolHelper;

    @Override
    public void showLastMessage(LastMsgBean.DataBean dataBean) {
        headerBinding.textView2.setText(dataBean.getTime());
        headerBinding.textView3.setText(dataBean.getCount());
        // The parse runs only when the first check fails, and a non-numeric count throws.
        // INVISIBLE keeps the badge's space so the row does not shift.
        if(StringUtils.isEmpty(dataBean.getCount())
                || Integer.parseInt(dataBean.getCount()) == 0){
            headerBinding.textView3.setVisibility(View.INVISIBLE);
        } else {
            headerBinding.textView3.setVisibility(View.VISIBLE);
        }
        // When this check fails, textView1 keeps the text it already showed.
        if (!StringUtils.isEmpty(dataBean.getContent())) {
            headerBinding.textView1.setText(dataBean.getContent());
        }
    }

    @Override
    public void onDestroy() {
        // Both event sources are unregistered before super so that no event reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * Called by JMessageClient for each incoming message. Posting to the handler moves the list
     * rebuild onto the handler's looper.
     */
    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        handler.sendMessage(handler.obtainMessage(REFRESH_CONVERSATION_LIST, msg));
    }
    
    /**
     * The handler is created with the fragment, so it binds to the creating thread's looper.
     */
    public final MessageHandler handler = new MessageHandler(this);
    /**
     * Only tags handler messages, and it needs only to differ from any other what value on this
     * handler.
     */
    private static final int REFRESH_CONVERSATION_LIST = 4135;
    
    public static class MessageHandler extends android.os.Handler {
        /**
         * A weak reference lets queued messages outlive the fragment without holding it. A cleared
         * reference silently drops the message.
         */
        public final WeakReference<MessageFragment> activityRef;

        public MessageHandler(MessageFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            MessageFragment activity = activityRef.get();
            if (activity != null) {
                if (msg.what == REFRESH_CONVERSATION_LIST) {
                    activity.loadGroupLastMessages();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container:
                CommentsActivity.start(UserSession.getUserPrefs().getString("plate_id"));
                break;
            case R.id.header: // 二维码扫描
                com.blankj.utilcode.util.ActivityUtils.startActivityForResult(getActivity(), CaptureActivity.class, 6);
                break;
            case R.id.tvEmpty: // 切换学校
                // Switching needs more than one cached school, so null, empty or a single school
                // does nothing.
                if (schoolIds != null && schoolIds.size() > 1) {
                    XPopup.Builder builder = new XPopup.Builder(getActivity());
                    BasePopupView popup = new SwitchingSchoolPopup(getActivity(), "请选择学校", schoolIds, this::onSchoolSelected);
                    builder.asCustom(popup);
                    popup.show();
                }
                break;
        }
    }

    /**
     * plate_id is ignored, and only school_id is passed on.
     */
    private void onSchoolSelected(String school_id, String plate_id) {
        schoolHelper.fetchSchoolData(school_id);
    }

    @Override
    public void registerEventBus() {
        // Checked first so that repeated calls register only once.
        if(! EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        JMessageClient.registerEventReceiver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DraftEntity event) {
        switch (event.getType()) {
            case draft:
                Conversation conversation = event.getConversation();
                String text = event.getText();

                if (!StringUtils.isEmpty(text)) {
                    classAdapter.putMention(conversation, text);
                } else {
                    classAdapter.removeMention(conversation);
                }

                break;
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }
}
