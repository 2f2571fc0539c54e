/*
 * Runs the mall, address book, order records, service-card and special-course screens end to end
 * under Robolectric, against a fake backend whose JSON state the tests seed before acting and read
 * back afterwards. Tests get to a screen in one of two ways: as a user does, from the main screen,
 * a tab and a tap, or by starting it directly with the extras its caller would pass. Each helper
 * returns the screen it reached, so the next step can act on it. Replies are async, so tests idle
 * the main looper or poll with idleUntil. A second tap on a throttled view has to wait for
 * afterDebounce first.
 */
package com.pelratix.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.pelratix.student.activity.CourseIntroduceActivity;
import com.pelratix.student.activity.CourseVideoDetailActivity;
import com.pelratix.student.activity.ExchangeActivity;
import com.pelratix.student.activity.ExchangeRecordActivity;
import com.pelratix.student.activity.ExchangeServiceActivity;
import com.pelratix.student.activity.SpecialCourseActivity;
import com.pelratix.student.activity.SpecialCoursePurchasedActivity;
import com.pelratix.student.activity.shopping.EditAddressActivity;
import com.pelratix.student.activity.shopping.ExchangeDetailActivity;
import com.pelratix.student.activity.shopping.ExchangeInstructionsActivity;
import com.pelratix.student.activity.shopping.ExchangeSucceededActivity;
import com.pelratix.student.activity.shopping.IntegralMallActivity;
import com.pelratix.student.activity.shopping.MallConfirmActivity;
import com.pelratix.student.activity.shopping.MallDetailActivity;
import com.pelratix.student.activity.shopping.MallExchangeRecordActivity;
import com.pelratix.student.activity.shopping.MallMoreActivity;
import com.pelratix.student.activity.shopping.ReceivingAddressActivity;
import com.pelratix.student.popup.AddressPopup;
import com.pelratix.student.popup.AddressSelectedPopup;
import com.pelratix.student.popup.DefinitionPopup;
import com.pelratix.student.popup.MallMorePopup;
import com.pelratix.student.popup.MultiplePopup;
import com.pelratix.student.popup.PermissionPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.growup.view.GrowUpFragment;
import app.growup.view.MallRecordFragment;
import app.growup.view.MeFragment;
import app.home.list.CourseDetailAdapter;

/**
 * Gets the backend, sign-in, tab and popup lookups, toast reading and idleUntil from AppTestBase;
 * every test here uses them.
 */
public class MallTest extends AppTestBase {

    // ---------- ways in ----------

    /**
     * The mall as GrowUp's label_5 opens it (ActivityUtils.startActivity with no extras), reached
     * from the GrowUp tab; the tab itself is GrowUpTest's.
     */
    private IntegralMallActivity openMall() {
        // Index 2 must be the tab that holds a GrowUpFragment, or the cast fails. The wait covers
        // the time before the fragment's binding is set, since reading label5 sooner would throw a
        // NullPointerException.
        GrowUpFragment growUp = openTab(openMainAs("student02", "654321"), 2, GrowUpFragment.class);
        idleUntil("the GrowUp tab", () -> growUp.binding != null);
        growUp.binding.label5.performClick();
        IntegralMallActivity mall = launchNext(IntegralMallActivity.class);
        // Waiting for at least one goods row means callers such as clickRow(…, 0) find a row to
        // tap; the home test then checks there are exactly two.
        idleUntil("the mall", () -> mall.adapter.getItemCount() > 0);
        return mall;
    }

    /** Logs student02 in as openMainAs does, then starts the screen with the extras its caller gives. */
    private <T extends Activity> T start(Class<T> type, Intent extras) {
        // Signs in first so the screen starts as a logged-in student, as it would when reached
        // from the main screen.
        signIn();
        // setClass fills in the component on the caller's Intent, so callers pass only extras.
        // setup() runs the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private MeFragment openMe() {
        return openTab(openMainAs("student02", "654321"), 3, MeFragment.class);
    }

    private ReceivingAddressActivity openAddresses() {
        // The first container in the mall header is the way into the receiving addresses.
        openMall().binding.header.containerOne.performClick();
        ReceivingAddressActivity addresses = launchNext(ReceivingAddressActivity.class);
        idleUntil("the addresses", () -> addresses.adapter.getCount() > 0);
        return addresses;
    }

    /** Taps a row of a list as a finger does. */
    private static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is measured and laid out before the row is looked up.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void layOut(RecyclerView list) {
        // A fixed 1080 by 4000 box is tall enough for every row these tests tap (up to position 3)
        // to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Waits out the one-second throttle BaseActivity puts on each debounced view. */
    private static void afterDebounce() {
        waitOutDebounce();
        // After the throttle window has passed, any work that was posted in the meantime is run
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops the start-up permission requests MainActivity queued, so the next start is the screen's own. */
    private static void forgetStartedSoFar() {
        // Without this, launchNext and nothingStarted would see the permission starts queued
        // earlier rather than what the screen under test opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private JsonObject user() {
        // Entry 1 of the users array is the row whose credits the tests expect to change from 200
        // to 150 after a redemption.
        return backend.state.getAsJsonArray("users").get(1).getAsJsonObject();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses. A field
        // declared higher up therefore throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        // Lets the test read private members such as the exchange screen's binding and the record
        // screen's adapter.
        field.setAccessible(true);
        return field.get(owner);
    }

    private boolean nothingStarted() {
        // Peeks without removing, so a later launchNext still sees the same start.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }

    // ---------- 商城 ----------

    @Test
    public void mallHomeShowsBalanceAndHotItems() {
        IntegralMallActivity mall = openMall();
        // The header shows the seeded 200 beans; the redemption test later expects 150, so the
        // notebook g1 costs 50.
        assertEquals("200", mall.binding.header.subtitleText.getText().toString());
        assertEquals(2, mall.adapter.getItemCount());
        assertEquals(View.GONE, mall.emptyView.getVisibility());
    }

    @Test
    public void redeemingSpendsBeansAndPlacesAnOrder() {
        IntegralMallActivity mall = openMall();
        // Row 0 is g1, the notebook, as the order check at the end confirms.
        clickRow(mall.binding.recyclerView, 0);
        MallDetailActivity detail = launchNext(MallDetailActivity.class);
        // price is set once the goods details come back from the server, so it marks the screen as
        // loaded.
        idleUntil("the goods", () -> detail.price != null);
        assertEquals("笔记本", detail.binding.sixthText.getText().toString());
        // firstText acts as the exchange button; with enough beans it moves on to the confirm
        // screen.
        detail.binding.firstText.performClick();
        MallConfirmActivity confirm = launchNext(MallConfirmActivity.class);
        confirm.binding.addressLayout.performClick();
        idleUntil("the address picker", () -> popup(confirm, AddressSelectedPopup.class) != null);
        // Row 1 of the picker is address a2; picking it sets both addressId and the shown street
        // text.
        clickRow(popup(confirm, AddressSelectedPopup.class).recyclerView, 1);
        assertEquals("a2", confirm.addressId);
        assertEquals("漕溪北路 8 号", confirm.binding.addressText.getText().toString());
        confirm.binding.remarkInput.setText("周末送");
        confirm.binding.confirmButton.performClick();
        // The confirm screen finishes only after the server accepts the order and the success page
        // is started.
        idleUntil("the success page", confirm::isFinishing);
        assertNotNull(launchNext(ExchangeSucceededActivity.class));
        assertTrue(confirm.isFinishing());
        // 200 beans minus the 50 for g1 leaves 150 in the stored user.
        assertEquals("150", user().get("credits").getAsString());
        JsonArray orders = backend.state.getAsJsonArray("mall_orders");
        // New orders are appended, so the last entry is the one this test placed.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("g1", order.get("item_id").getAsString());
        assertEquals("a2", order.get("address_id").getAsString());
        assertEquals("周末送", order.get("remark").getAsString());
    }

    @Test
    public void tooFewBeansStopAtTheDetailScreen() {
        // g3 costs more than the student's 200 beans, so the detail screen refuses locally.
        MallDetailActivity detail = start(MallDetailActivity.class, new Intent().putExtra("id", "g3"));
        idleUntil("the goods", () -> detail.price != null);
        detail.binding.firstText.performClick();
        ConfirmPopupView dialog = popup(detail, ConfirmPopupView.class);
        assertEquals("学习豆不足，还不能兑换！", dialog.tv_content.getText().toString());
        // No confirm screen is started when beans are short.
        assertTrue(nothingStarted());
    }

    @Test
    public void confirmNeedsAnAddressAndTheServerChecksStock() {
        // A price of 150 is within the 200 beans, so only the address check and the server's stock
        // check can stop the order.
        MallConfirmActivity confirm = start(MallConfirmActivity.class, new Intent().putExtra("id", "g2")
                .putExtra("title", "钢笔").putExtra("price", "150"));
        confirm.binding.confirmButton.performClick();
        // With addressId unset, the screen toasts instead of sending the order.
        assertEquals("请选择地址", latestToast());
        // The last pen goes to someone else before this student confirms.
        backend.state.getAsJsonArray("mall_items").get(1).getAsJsonObject().addProperty("left_num", "0");
        // Sets the field directly, skipping the picker, so the second tap passes the address
        // check.
        confirm.addressId = "a1";
        // The confirm button was tapped a moment ago, so the throttle has to pass or the second
        // tap is dropped.
        afterDebounce();
        confirm.binding.confirmButton.performClick();
        idleUntil("the server's answer", () -> "库存不足".equals(latestToast()));
        // Credits still at 200 show that a refused order charges nothing.
        assertEquals("200", user().get("credits").getAsString());
        assertTrue(nothingStarted());
    }

    @Test
    public void confirmWithNoSavedAddressOpensTheAddressList() {
        // Removes index 1 before index 0 so that index 0 still means the first address; the other
        // order would skip an entry.
        backend.state.getAsJsonArray("addresses").remove(1);
        backend.state.getAsJsonArray("addresses").remove(0);
        MallConfirmActivity confirm = start(MallConfirmActivity.class, new Intent().putExtra("id", "g1"));
        confirm.binding.addressLayout.performClick();
        // With no saved address, tapping the address row starts the address list instead of
        // showing the picker popup.
        idleUntil("the address list", () -> !nothingStarted());
        assertNotNull(launchNext(ReceivingAddressActivity.class));
        assertNull(popup(confirm, AddressSelectedPopup.class));
    }

    @Test
    public void successPageLeadsToTheRecords() {
        ExchangeSucceededActivity done = start(ExchangeSucceededActivity.class, new Intent());
        // secondView leads to the exchange records and also closes the success page, so Back does
        // not return to it.
        done.binding.secondView.performClick();
        assertNotNull(launchNext(MallExchangeRecordActivity.class));
        assertTrue(done.isFinishing());
    }

    @Test
    public void instructionsOpenFromTheMall() {
        IntegralMallActivity mall = openMall();
        // The info icon in the mall footer opens the exchange rules.
        mall.binding.footer.rightIcon.performClick();
        ExchangeInstructionsActivity rules = launchNext(ExchangeInstructionsActivity.class);
        assertNotNull(rules);
    }

    @Test
    public void moreGoodsFilterByCategoryAndSortByHeat() {
        IntegralMallActivity mall = openMall();
        // The header title of the hot list opens the full goods list.
        mall.binding.header.titleText.performClick();
        MallMoreActivity more = launchNext(MallMoreActivity.class);
        // Unfiltered, there are three goods; category row 0 (m1) narrows them to two, and row 2
        // has none.
        idleUntil("all goods", () -> more.goodsAdapter.getItemCount() == 3);
        more.binding.categoryButton.performClick();
        idleUntil("the categories", () -> popup(more, MallMorePopup.class) != null);
        clickRow(popup(more, MallMorePopup.class).recyclerView, 0);
        idleUntil("the stationery", () -> more.goodsAdapter.getItemCount() == 2);
        more.binding.sortButton.performClick();
        clickRow(popup(more, MallMorePopup.class).recyclerView, 1);
        // Sort popup row 1 sets the order to "hot", and under that order the pen comes first among
        // the stationery.
        idleUntil("sorted by heat", () -> "hot".equals(more.sortOrder) && "钢笔".equals(more.goodsAdapter.items.get(0).getName()));
        assertEquals("m1", more.categoryId);
        assertEquals(View.GONE, more.binding.emptyLayout.getRoot().getVisibility());
        // A category without goods shows the empty view.
        afterDebounce();
        more.binding.categoryButton.performClick();
        idleUntil("the categories", () -> popup(more, MallMorePopup.class) != null);
        clickRow(popup(more, MallMorePopup.class).recyclerView, 2);
        idleUntil("the empty view", () -> more.binding.emptyLayout.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("没有相关商品", more.binding.emptyLayout.emptyText.getText().toString());
    }

    // ---------- 收货地址 ----------

    @Test
    public void addressesListSetDefaultAndDelete() {
        ReceivingAddressActivity addresses = openAddresses();
        assertEquals(2, addresses.adapter.getCount());
        // getView with a null convertView builds a fresh row, and its buttons reach the adapter's
        // listeners without the ListView laying anything out.
        View second = addresses.adapter.getView(1, null, addresses.binding.listView);
        second.findViewById(R.id.defaultButton).performClick();
        idleUntil("the new default", () -> "设置成功".equals(latestToast()));
        // Setting a2 as the default clears is_active on a1, so only one address is the default at
        // a time.
        assertEquals(1, backend.state.getAsJsonArray("addresses").get(1).getAsJsonObject().get("is_active").getAsInt());
        assertEquals(0, backend.state.getAsJsonArray("addresses").get(0).getAsJsonObject().get("is_active").getAsInt());
        // Deleting row 0 (a1) first asks for confirmation in a ConfirmPopupView.
        addresses.adapter.getView(0, null, addresses.binding.listView).findViewById(R.id.deleteButton).performClick();
        ConfirmPopupView ask = popup(addresses, ConfirmPopupView.class);
        assertEquals("确定删除地址?", ask.tv_content.getText().toString());
        ask.tv_confirm.performClick();
        // Waits for both the toast and the reloaded list, since the count drops only after the
        // list is fetched again.
        idleUntil("the shorter list", () -> "删除成功".equals(latestToast()) && addresses.adapter.getCount() == 1);
        assertEquals("a2", addresses.adapter.items.get(0).getId());
    }

    @Test
    public void newAddressIsPickedFromTheRegionsAndSaved() {
        ReceivingAddressActivity addresses = openAddresses();
        // The title bar's action text starts a new, empty address form.
        addresses.binding.titleBar.actionText.performClick();
        EditAddressActivity edit = launchNext(EditAddressActivity.class);
        edit.binding.citySelector.performClick();
        // The city picker refuses until a province is chosen.
        assertEquals("请先选择省份", latestToast());
        edit.binding.provinceSelector.performClick();
        // Province row 0 is 北京市; city row 0 and area row 3 later give code 110108.
        clickRow(popup(edit, AddressPopup.class).recyclerView, 0);
        assertEquals("北京市", edit.binding.provinceText.getText().toString());
        afterDebounce();
        edit.binding.citySelector.performClick();
        clickRow(popup(edit, AddressPopup.class).recyclerView, 0);
        edit.binding.areaSelector.performClick();
        clickRow(popup(edit, AddressPopup.class).recyclerView, 3);
        edit.binding.receiverEdit.setText("王芳");
        // A seven-digit number is kept here on purpose so that the phone check can fail later.
        edit.binding.phoneEdit.setText("1380000");
        edit.binding.addressEdit.setText("中关村大街 1 号");
        // 改选省份后，旧的区县和编码都不再作数
        afterDebounce();
        edit.binding.provinceSelector.performClick();
        // Picking a province again resets the city, so the area picker then asks for province and
        // city first.
        clickRow(popup(edit, AddressPopup.class).recyclerView, 0);
        afterDebounce();
        edit.binding.areaSelector.performClick();
        assertEquals("请先选择省份城市", latestToast());
        edit.binding.saveButton.performClick();
        // With the city and area cleared, saving stops at the completeness check before the phone
        // is looked at.
        assertEquals("请补全地址信息！", latestToast());
        afterDebounce();
        edit.binding.citySelector.performClick();
        clickRow(popup(edit, AddressPopup.class).recyclerView, 0);
        edit.binding.areaSelector.performClick();
        clickRow(popup(edit, AddressPopup.class).recyclerView, 3);
        afterDebounce();
        edit.binding.saveButton.performClick();
        // Once the address is complete, the seven-digit phone is what fails.
        assertEquals("手机号码格式不正确", latestToast());
        edit.binding.phoneEdit.setText("13800000002");
        afterDebounce();
        edit.binding.saveButton.performClick();
        idleUntil("the save", () -> "保存成功".equals(latestToast()));
        JsonArray all = backend.state.getAsJsonArray("addresses");
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        // citycode is the area's code, while cityname joins province, city and area names with no
        // separator.
        assertEquals("110108", saved.get("citycode").getAsString());
        assertEquals("北京市北京市海淀区", saved.get("cityname").getAsString());
        assertEquals("中关村大街 1 号", saved.get("address").getAsString());
        // The form closes on a delay after the save toast; 1.3 s of idling covers that delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1300));
        assertTrue(edit.isFinishing());
    }

    // ---------- 兑换记录 ----------

    @Test
    public void ordersByStateAndTheirDetail() {
        MallExchangeRecordActivity records = start(MallExchangeRecordActivity.class, new Intent());
        // The first fragment holds the shipped orders; records stays null until its list has
        // loaded.
        MallRecordFragment shipped = (MallRecordFragment) records.fragments.get(0);
        idleUntil("the shipped orders", () -> shipped.records != null);
        assertEquals(1, shipped.records.size());
        assertEquals("笔记本", shipped.records.get(0).getItem_name());
        // A null view is allowed here; position 0 opens the detail for that order.
        shipped.binding.listView.performItemClick(null, 0, 0);
        ExchangeDetailActivity detail = launchNext(ExchangeDetailActivity.class);
        idleUntil("the order", () -> detail.binding.itemNameText.getText().length() > 0);
        assertEquals("笔记本", detail.binding.itemNameText.getText().toString());
        // The detail maps the order's state to the 已发货 label and shows its express code.
        assertEquals("已发货", detail.binding.stateText.getText().toString());
        assertEquals("SF1000001", detail.binding.expressCodeText.getText().toString());
    }

    // ---------- 兑换服务卡 ----------

    @Test
    public void cardCodeIsRedeemedForOneSubject() throws Exception {
        // Adds the paid-state data, which includes the code CARD2026A that the seed lacks.
        grantPaid();
        openMe().binding.menuItemThree.performClick();
        ExchangeActivity exchange = launchNext(ExchangeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the starts queued before the exchange screen, so !nothingStarted() later means the
        // service screen was started.
        forgetStartedSoFar();
        // The binding is read by reflection from the field named "binding" and cast to
        // FormBinding.
        app.ui.binding.FormBinding form = (app.ui.binding.FormBinding) field(exchange, "binding");
        // The spaces around the code are trimmed before checking, as the code the next screen gets
        // shows.
        form.input.setText(" CARD2026A ");
        form.valueText.performClick();
        // 等待答复时改动输入框，下一页仍用已核验的码
        form.input.setText("CARD2026B");
        idleUntil("the card", () -> !nothingStarted());
        ExchangeServiceActivity service = launchNext(ExchangeServiceActivity.class);
        assertEquals("CARD2026A", service.serviceCode);
        // Grid position 1 is picked first; picking position 0 as well is refused, since one
        // subject is the limit.
        service.binding.gridView.performItemClick(null, 1, 1);
        service.binding.gridView.performItemClick(null, 0, 0);
        assertEquals("您只能选择1个科目", latestToast());
        // The title view submits the redemption with the one chosen subject.
        service.binding.titleView.performClick();
        idleUntil("the redemption", () -> "兑换成功".equals(latestToast()));
        assertTrue(backend.find(backend.state.getAsJsonArray("cards"), "code", "CARD2026A").get("used").getAsBoolean());
        JsonArray records = backend.state.getAsJsonArray("card_records");
        // The recorded subject_id is "2", from the first pick at grid position 1; the refused
        // second pick left no trace.
        assertEquals("2", records.get(records.size() - 1).getAsJsonObject().get("subject_id").getAsString());
    }

    @Test
    public void usedOrUnknownCodeShowsTheServerMessage() throws Exception {
        // No grantPaid here, so only the seed's codes exist.
        openMe().binding.menuItemThree.performClick();
        ExchangeActivity exchange = launchNext(ExchangeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        forgetStartedSoFar();
        app.ui.binding.FormBinding form = (app.ui.binding.FormBinding) field(exchange, "binding");
        form.input.setText("CARD2025U");
        form.valueText.performClick();
        // Errors appear in the form's label rather than as a toast, and no screen is started.
        idleUntil("the error", () -> form.labelText.getText().length() > 0);
        assertEquals(View.VISIBLE, form.labelText.getVisibility());
        assertEquals("兑换码已被使用", form.labelText.getText().toString());
        // the seed holds no valid code: one that only a paid state adds is unknown
        waitOutDebounce();
        form.input.setText("CARD2026A");
        form.valueText.performClick();
        idleUntil("the unknown code", () -> "兑换码不存在".equals(form.labelText.getText().toString()));
        assertTrue(nothingStarted());
    }

    @Test
    public void cardRecordsListTheStudentsCards() throws Exception {
        openMe().binding.menuItemEight.performClick();
        ExchangeRecordActivity records = launchNext(ExchangeRecordActivity.class);
        // The adapter sits in the private field recordAdapter, so it is read by reflection.
        app.home.list.ExchangeRecordAdapter adapter = (app.home.list.ExchangeRecordAdapter) field(records, "recordAdapter");
        idleUntil("the records", () -> adapter.getItemCount() > 0);
        assertEquals("初中英语服务卡", adapter.items.get(0).getTitle());
    }

    // ---------- 特色课程 ----------

    @Test
    public void purchasedCoursesAreListed() {
        SpecialCoursePurchasedActivity purchased = openPurchased(openMe());
        assertEquals("英语语法精讲", purchased.purchasedAdapter.items.get(0).getTitle());
    }

    @Test
    public void topicCoursesOpenTheIntroductionOfAnUnboughtCourse() {
        // Topic "2" lists two courses; row 0 is geometry, which this student has not bought, so
        // the introduction opens.
        SpecialCourseActivity topic = start(SpecialCourseActivity.class, new Intent().putExtra("topid_id", "2"));
        idleUntil("the courses", () -> topic.courseAdapter.getItemCount() == 2);
        clickRow(topic.binding.recyclerView, 0);
        CourseIntroduceActivity intro = launchNext(CourseIntroduceActivity.class);
        idleUntil("the introduction", () -> intro.binding.titleText.getText().length() > 0);
        assertEquals("几何入门", intro.binding.titleText.getText().toString());
    }

    // ---------- 特色课程播放 ----------

    /** The purchased course as its row in 已购特色课 opens it, once its first lesson is loaded. */
    private CourseVideoDetailActivity openPurchasedCourse() {
        return openPurchasedCourse(openMe());
    }

    private CourseVideoDetailActivity openPurchasedCourse(MeFragment me) {
        // Row 0 of the purchased list is the English grammar course, whose first lesson is 104.
        clickRow(openPurchased(me).binding.recyclerView, 0);
        return playerShown();
    }

    private SpecialCoursePurchasedActivity openPurchased(MeFragment me) {
        // Grants the paid state before the menu tap so the purchased list has rows.
        grantPaid();
        me.binding.menuItemTwo.performClick();
        SpecialCoursePurchasedActivity purchased = launchNext(SpecialCoursePurchasedActivity.class);
        idleUntil("the courses", () -> purchased.purchasedAdapter.getItemCount() > 0);
        return purchased;
    }

    /** The unbought geometry course as its introduction's start button opens it. */
    private CourseVideoDetailActivity openUnboughtCourse() {
        tapGeometryInTheTopic();
        CourseIntroduceActivity intro = launchNext(CourseIntroduceActivity.class);
        idleUntil("the introduction", () -> intro.binding.titleText.getText().length() > 0);
        // The start button on an unbought course opens the player limited to free lessons.
        intro.binding.startButton.performClick();
        return playerShown();
    }

    /** The topic list's row of the geometry course: the introduction when unbought, else the player. */
    private void tapGeometryInTheTopic() {
        SpecialCourseActivity topic = start(SpecialCourseActivity.class, new Intent().putExtra("topid_id", "2"));
        idleUntil("the courses", () -> topic.courseAdapter.getItemCount() == 2);
        clickRow(topic.binding.recyclerView, 0);
    }

    private CourseVideoDetailActivity playerShown() {
        CourseVideoDetailActivity player = launchNext(CourseVideoDetailActivity.class);
        // knowledgeBean is set once the current lesson's data has loaded, which marks the player
        // as ready.
        idleUntil("the lesson", () -> player.knowledgeBean != null);
        return player;
    }

    /** Taps a lesson row inside a chapter row of the catalogue. */
    private static void clickLesson(CourseVideoDetailActivity player, int chapter, int lesson) {
        // Taps the chapter only when it isn't already marked as checked (open), so its lesson rows
        // are shown.
        if (!player.courseChapters.get(chapter).isCheck()) {
            clickRow(player.binding.chapterList, chapter);
        }
        // Lays the list out again so the opened chapter's nested lesson list is bound before its
        // holder is fetched.
        layOut(player.binding.chapterList);
        CourseDetailAdapter.CourseDetailHolder row = (CourseDetailAdapter.CourseDetailHolder)
                player.binding.chapterList.findViewHolderForAdapterPosition(chapter);
        clickRow(row.binding.recyclerView, lesson);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boughtCourseShowsItsCatalogueAndIntroduction() {
        CourseVideoDetailActivity player = openPurchasedCourse();
        assertEquals(View.GONE, player.binding.buyLayout.getVisibility());
        // The bought course has a single chapter, and its buy bar is hidden.
        assertEquals(1, player.chapterAdapter.getItemCount());
        // bought: the first lesson plays whether free or not
        assertEquals("104", player.currentVideoId);
        assertTrue(player.vodPlayer.isPlaying());
        // Playback starts at the 标清 definition.
        assertEquals("标清", player.binding.player.controller.definitionText.getText().toString());
        ((ViewGroup) player.binding.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, player.binding.introLayout.getVisibility());
        assertEquals(View.INVISIBLE, player.binding.chapterList.getVisibility());
        assertEquals("英语时态一课讲清", player.binding.descriptionText.getText().toString().trim());
    }

    @Test
    public void watchedTimeIsReportedWhenLeavingAndResumedFromTheList() {
        MeFragment me = openMe();
        CourseVideoDetailActivity player = openPurchasedCourse(me);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // After three seconds of playback the bar, counted in seconds, is at 2 or more.
        assertTrue(player.binding.player.controller.seekBar.getProgress() >= 2);
        afterDebounce();
        player.binding.player.titleBar.backButton.performClick();
        // leaving pauses the lesson; it neither starts it again nor asks about mobile data meanwhile
        assertTrue(!player.vodPlayer.isPlaying());
        assertTrue(player.binding.player.mobileNetworkView.getRoot().getVisibility() != View.VISIBLE);
        idleUntil("the report and the close", player::isFinishing);
        JsonArray logs = backend.state.getAsJsonArray("video_logs");
        JsonObject log = logs.get(logs.size() - 1).getAsJsonObject();
        assertEquals("104", log.get("course_id").getAsString());
        // total_duration reports the stream length of 240 for lesson 104.
        assertEquals("240", log.get("total_duration").getAsString());
        // duration is the position the player saved on leaving, not a fixed number.
        assertEquals(String.valueOf(player.savedProgress), log.get("duration").getAsString());
        // 已购特色课 now offers to go on with that lesson
        afterDebounce();
        SpecialCoursePurchasedActivity purchased = openPurchased(me);
        // The purchased row now names the last lesson watched, and its continue button reopens
        // that lesson.
        assertEquals("一般现在时", purchased.purchasedAdapter.items.get(0).getLog_name());
        layOut(purchased.binding.recyclerView);
        View row = purchased.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.continueButton).performClick();
        CourseVideoDetailActivity again = playerShown();
        // logId and currentVideoId both come from the saved lesson, 104.
        assertEquals("104", again.logId);
        assertEquals("104", again.currentVideoId);
    }

    @Test
    public void controlsPauseResumeSpeedAndQuality() {
        CourseVideoDetailActivity player = openPurchasedCourse();
        app.ui.binding.PlayerControlBinding controls = player.binding.player.controller;
        controls.playPauseIcon.performClick();
        assertTrue(!player.vodPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.binding.player.playButton.getVisibility());
        afterDebounce();
        controls.playPauseIcon.performClick();
        assertTrue(player.vodPlayer.isPlaying());
        controls.speedText.performClick();
        // Option 4 in the speed popup is the 1.5× rate.
        popup(player, MultiplePopup.class).option4Text.performClick();
        assertEquals(1.5f, player.playbackRate, 0f);
        controls.definitionText.performClick();
        // The first definition button switches to 高清 and swaps the stream URL.
        popup(player, DefinitionPopup.class).firstButton.performClick();
        assertEquals("高清", controls.definitionText.getText().toString());
        assertEquals("https://api.school.example/video/c104-hd.mp4", player.selectedUrl);
        // the new stream keeps the chosen speed: four seconds later it is more than five seconds in
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        // At 1.5×, four seconds of real time is about 6 s of video, so reaching 5 proves the rate
        // carried over; at 1× the bar would be near 4.
        assertTrue(controls.seekBar.getProgress() >= 5);
    }

    @Test
    public void reachingTheEndReportsTheWatchAndStays() {
        CourseVideoDetailActivity player = openPurchasedCourse();
        // Notes the log count beforehand, so the entry this test adds is the one at that index.
        int before = backend.state.getAsJsonArray("video_logs").size();
        // the bar takes the stream's length from the first progress event
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        player.binding.player.controller.seekBar.setProgress(299);
        // Calling onStopTrackingTouch after setProgress acts like a drag released at 299, which
        // seeks there.
        player.onStopTrackingTouch(player.binding.player.controller.seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        idleUntil("the report", () -> backend.state.getAsJsonArray("video_logs").size() > before
                && backend.state.getAsJsonArray("video_logs").get(before).getAsJsonObject().has("course_id"));
        assertEquals("104", backend.state.getAsJsonArray("video_logs").get(before).getAsJsonObject().get("course_id").getAsString());
        // Reaching the end reports the watch but keeps the screen open and paused, with the play
        // button shown.
        assertTrue(!player.isFinishing());
        assertTrue(!player.vodPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.binding.player.playButton.getVisibility());
    }

    @Test
    public void fullScreenHidesTheTabsAndItsBackButtonOnlyLeavesIt() {
        CourseVideoDetailActivity player = openPurchasedCourse();
        // The full-screen button sets isFullScreen and hides the tab container.
        player.binding.player.controller.fullScreenButton.performClick();
        // the turn to landscape the screen asks for
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(player.isFullScreen);
        assertEquals(View.GONE, player.binding.tabContainer.getVisibility());
        assertEquals(View.VISIBLE, player.binding.player.controller.definitionText.getVisibility());
        afterDebounce();
        // In full screen, the top bar only leaves full screen; it does not close the screen or
        // bring up the mobile-data notice.
        player.binding.player.controller.topBar.performClick();
        assertTrue(!player.isFullScreen);
        assertEquals(View.VISIBLE, player.binding.tabContainer.getVisibility());
        assertTrue(!player.isFinishing());
        assertTrue(player.binding.player.mobileNetworkView.getRoot().getVisibility() != View.VISIBLE);
    }

    @Test
    public void unboughtCoursePlaysFreeLessonsOnly() {
        CourseVideoDetailActivity player = openUnboughtCourse();
        assertEquals(View.VISIBLE, player.binding.buyLayout.getVisibility());
        assertEquals("立即购买", player.binding.buyButton.getText().toString());
        // An unbought course starts on its free lesson 101.
        assertEquals("101", player.currentVideoId);
        assertTrue(player.vodPlayer.isPlaying());
        // 三角形的角 is paid: the permission popup shows and the free lesson stays
        clickLesson(player, 0, 1);
        // Tapping paid lesson 1 of chapter 0 shows the permission popup and keeps lesson 101
        // playing.
        assertNotNull(popup(player, PermissionPopup.class));
        assertEquals("101", player.currentVideoId);
    }

    @Test
    public void boughtLessonWithoutVideoShowsTheUploadNotice() {
        // A purchase row for user 1002 and course cs1 makes the geometry course count as bought;
        // log_id 0 with an empty name means no lesson has been watched yet.
        JsonObject bought = new JsonObject();
        bought.addProperty("user_id", "1002");
        bought.addProperty("course_id", "cs1");
        bought.addProperty("expire_time", "1814284800");
        bought.addProperty("log_id", 0);
        bought.addProperty("log_name", "");
        backend.state.getAsJsonArray("course_purchases").add(bought);
        tapGeometryInTheTopic();
        // Once the course is bought, the topic row opens the player directly instead of the
        // introduction.
        CourseVideoDetailActivity player = playerShown();
        assertEquals(View.GONE, player.binding.buyLayout.getVisibility());
        // Lesson 0 of chapter 1 has a cover but no video yet, so the player shows the upload
        // notice in its error view.
        clickLesson(player, 1, 0);
        idleUntil("the lesson", () -> player.knowledgeBean.getCover_url().endsWith("c103.png"));
        idleUntil("the notice", () -> "视频播放错误，请刷新之后再试！".equals(latestToast()));
        assertEquals("视频正在上传，请稍后重试", player.binding.player.errorView.messageText.getText().toString());
        assertEquals(View.VISIBLE, player.binding.player.errorView.getRoot().getVisibility());
    }

    @Test
    public void leavingWithoutTheServerOffersARetryAndStays() {
        CourseVideoDetailActivity player = openPurchasedCourse();
        // With the backend stopped, the watch report sent on leaving fails.
        backend.stop();
        afterDebounce();
        player.binding.player.titleBar.backButton.performClick();
        idleUntil("the retry dialog", () -> popup(player, ConfirmPopupView.class) != null);
        assertEquals("网络不太好， 请重试", popup(player, ConfirmPopupView.class).tv_content.getText().toString());
        // The failed report shows a retry dialog and keeps the screen open, so progress is not
        // lost.
        assertTrue(!player.isFinishing());
    }
}
