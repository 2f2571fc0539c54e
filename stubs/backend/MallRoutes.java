/*
 * Registers on a SchoolBackend the handlers for a credits shop, delivery addresses, exchange cards
 * and special courses, after seeding its state and adding the course banners to the shared banner
 * list. Handlers pick the caller's rows by user_id through mine and change the shared state
 * objects in place. A purchase takes credits from the user, lowers the stock and appends an order.
 * Redeeming a card appends one record per chosen subject and then marks the card used. Course
 * access comes from purchase, and lessonVideo applies the same check for another route class.
 */
package backend;

import static backend.Routes.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The calls of the integral mall, card exchange and special courses, answered by the school backend stand-in (see SchoolBackend).
 */
final class MallRoutes {
    private MallRoutes() {
    }

    static void register(SchoolBackend b) {
        b.seed("mall-seed.json");
        JsonObject s = b.state;
        // The special-course banners (pos 3) join the other banners /home/ad answers from.
        s.getAsJsonArray("banners").addAll(s.getAsJsonArray("course_banners"));

        // ---------- 学习豆商城 ----------
        b.route("/mall", call -> {
            JsonArray hot = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("mall_items"), "hot", "1")) {
                hot.add(item(element.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("banner", s.get("mall_banner"));
            data.addProperty("credits_balance", String.valueOf(credits(call.user)));
            data.add("hot", hot);
            return SchoolBackend.ok(data);
        });
        b.route("/mall/detail", call -> {
            JsonObject goods = SchoolBackend.find(s.getAsJsonArray("mall_items"), "id", call.field("id"));
            if (goods == null) {
                return SchoolBackend.reply(1, "商品不存在", null);
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"name", "price", "left_num", "description", "images"}) {
                data.add(key, goods.get(key));
            }
            data.addProperty("balance", String.valueOf(credits(call.user)));
            return SchoolBackend.ok(data);
        });
        b.route("/mall/categories", call -> SchoolBackend.ok(s.getAsJsonArray("mall_categories")));
        b.route("/mall/items", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : s.getAsJsonArray("mall_items")) {
                JsonObject goods = element.getAsJsonObject();
                if (call.field("cate_id").isEmpty() || call.field("cate_id").equals(goods.get("cate_id").getAsString())) {
                    found.add(goods);
                }
            }
            if ("hot".equals(call.field("sort"))) {
                found.sort((x, y) -> number(y.get("hits").getAsString()) - number(x.get("hits").getAsString()));
            }
            JsonArray data = new JsonArray();
            for (JsonObject goods : found) {
                data.add(item(goods));
            }
            return SchoolBackend.ok(data);
        });
        b.route("/mall/buy", call -> {
            JsonObject goods = SchoolBackend.find(s.getAsJsonArray("mall_items"), "id", call.field("item_id"));
            if (goods == null) {
                return SchoolBackend.reply(1, "商品不存在", null);
            }
            JsonObject address = SchoolBackend.find(mine(s, "addresses", call.user), "id", call.field("address_id"));
            if (address == null) {
                return SchoolBackend.reply(1, "请选择地址", null);
            }
            int left = number(goods.get("left_num").getAsString());
            if (left <= 0) {
                return SchoolBackend.reply(1, "库存不足", null);
            }
            int price = number(goods.get("price").getAsString());
            int balance = credits(call.user);
            if (balance < price) {
                return SchoolBackend.reply(1, "学习豆不足", null);
            }
            call.user.addProperty("credits", String.valueOf(balance - price));
            goods.addProperty("left_num", String.valueOf(left - 1));
            JsonArray orders = s.getAsJsonArray("mall_orders");
            JsonObject order = new JsonObject();
            order.addProperty("id", "o" + (orders.size() + 1));
            order.add("user_id", call.user.get("user_id"));
            order.add("item_id", goods.get("id"));
            order.add("item_name", goods.get("name"));
            order.add("price", goods.get("price"));
            order.add("image_url", goods.getAsJsonArray("images").get(0));
            order.addProperty("create_time", "2026-12-16 10:00");
            // 待发货
            order.addProperty("state", "3");
            order.addProperty("express_code", "");
            order.addProperty("express_name", "");
            order.addProperty("remark", call.field("remark"));
            order.add("address_id", address.get("id"));
            orders.add(order);
            return SchoolBackend.ok(new JsonObject());
        });
        b.route("/mall/orders", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement element : Routes.where(mine(s, "mall_orders", call.user), "state", call.field("state"))) {
                data.add(pick(element.getAsJsonObject(), "id", "item_name", "price", "image_url"));
            }
            return SchoolBackend.ok(data);
        });
        b.route("/mall/order", call -> {
            JsonObject order = SchoolBackend.find(mine(s, "mall_orders", call.user), "id", call.field("id"));
            if (order == null) {
                return SchoolBackend.reply(1, "订单不存在", null);
            }
            return SchoolBackend.ok(pick(order, "item_name", "price", "create_time", "express_code", "express_name",
                    "remark", "state", "image_url"));
        });

        // ---------- 收货地址 ----------
        b.route("/mall/useraddress", call -> SchoolBackend.ok(addresses(s, call.user)));
        b.route("/mall/activeaddress", call -> {
            JsonArray mine = mine(s, "addresses", call.user);
            if (SchoolBackend.find(mine, "id", call.field("id")) == null) {
                return SchoolBackend.reply(1, "地址不存在", null);
            }
            for (JsonElement element : mine) {
                JsonObject address = element.getAsJsonObject();
                address.addProperty("is_active", address.get("id").getAsString().equals(call.field("id")) ? 1 : 0);
            }
            return SchoolBackend.ok(null);
        });
        b.route("/mall/deladdress", call -> {
            JsonObject address = SchoolBackend.find(mine(s, "addresses", call.user), "id", call.field("id"));
            if (address == null) {
                return SchoolBackend.reply(1, "地址不存在", null);
            }
            s.getAsJsonArray("addresses").remove(address);
            return SchoolBackend.ok(null);
        });
        b.route("/mall/saveaddress", call -> {
            for (String key : new String[]{"citycode", "cityname", "receiver", "phone", "address"}) {
                if (call.field(key).isEmpty()) {
                    return SchoolBackend.reply(1, "请补全地址信息！", null);
                }
            }
            JsonArray mine = mine(s, "addresses", call.user);
            JsonObject address;
            if (call.field("id").isEmpty()) {
                address = new JsonObject();
                address.add("user_id", call.user.get("user_id"));
                address.addProperty("id", "a" + (s.getAsJsonArray("addresses").size() + 1) + "_" + call.user.get("user_id").getAsString());
                // The first address becomes the default.
                address.addProperty("is_active", mine.size() == 0 ? 1 : 0);
                s.getAsJsonArray("addresses").add(address);
            } else {
                address = SchoolBackend.find(mine, "id", call.field("id"));
                if (address == null) {
                    return SchoolBackend.reply(1, "地址不存在", null);
                }
            }
            for (String key : new String[]{"citycode", "cityname", "receiver", "phone", "postcode", "address"}) {
                address.addProperty(key, call.field(key));
            }
            return SchoolBackend.ok(addresses(s, call.user));
        });

        // ---------- 兑换服务卡 ----------
        b.route("/card/info", call -> {
            JsonObject card = SchoolBackend.find(s.getAsJsonArray("cards"), "code", call.field("code"));
            if (card == null) {
                return SchoolBackend.reply(1, "兑换码不存在", null);
            }
            if (card.get("used").getAsBoolean()) {
                return SchoolBackend.reply(1, "兑换码已被使用", null);
            }
            return SchoolBackend.ok(pick(card, "days", "stage_id", "stage_name", "subjects", "subjects_num"));
        });
        b.route("/card/auth", call -> {
            JsonObject card = SchoolBackend.find(s.getAsJsonArray("cards"), "code", call.field("code"));
            if (card == null || card.get("used").getAsBoolean()) {
                return SchoolBackend.reply(1, card == null ? "兑换码不存在" : "兑换码已被使用", null);
            }
            if (!card.get("stage_id").getAsString().equals(call.field("plate_id"))) {
                return SchoolBackend.reply(1, "学段不符", null);
            }
            List<String> chosen = call.field("subjects").isEmpty() ? new ArrayList<>()
                    : Arrays.asList(call.field("subjects").split(","));
            if (chosen.isEmpty() || chosen.size() > number(card.get("subjects_num").getAsString())) {
                return SchoolBackend.reply(1, "请选择" + card.get("subjects_num").getAsString() + "个以内的科目", null);
            }
            JsonArray records = s.getAsJsonArray("card_records");
            for (String id : chosen) {
                JsonObject subject = SchoolBackend.find(card.getAsJsonArray("subjects"), "id", id);
                if (subject == null) {
                    return SchoolBackend.reply(1, "科目不在服务卡内", null);
                }
                JsonObject record = new JsonObject();
                record.addProperty("id", "r" + (records.size() + 1));
                record.add("user_id", call.user.get("user_id"));
                record.addProperty("title", card.get("stage_name").getAsString() + subject.get("name").getAsString() + "服务卡");
                record.addProperty("channel", "兑换码");
                record.addProperty("channel_id", "1");
                // Times are seconds since 1970, as the record list reads them.
                long now = System.currentTimeMillis() / 1000;
                record.addProperty("create_time", String.valueOf(now));
                record.addProperty("start_time", String.valueOf(now));
                record.add("days", card.get("days"));
                record.addProperty("expire_time", String.valueOf(now + 86400L * number(card.get("days").getAsString())));
                record.addProperty("is_overdue", "0");
                record.addProperty("is_del", "0");
                record.add("plate_id", card.get("stage_id"));
                record.addProperty("subject_id", id);
                records.add(record);
            }
            card.addProperty("used", true);
            return SchoolBackend.ok(null);
        });
        b.route("/Card/exchangeRecord", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement element : mine(s, "card_records", call.user)) {
                data.add(element);
            }
            return SchoolBackend.ok(data);
        });

        // ---------- 特色课程 ----------
        b.route("/Characteristiccourse/list", call -> {
            JsonObject topic = SchoolBackend.find(s.getAsJsonArray("course_topics"), "topic_id", call.field("topic_id"));
            if (topic == null) {
                return SchoolBackend.reply(1, "专题不存在", null);
            }
            JsonArray all = Routes.where(s.getAsJsonArray("courses"), "topic_id", call.field("topic_id"));
            int page = Math.max(1, number(call.field("page")));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                JsonObject course = all.get(i).getAsJsonObject();
                JsonObject row = pick(course, "id", "title", "cover_url", "lesson_num", "plan_num", "tmp_price", "tag_price",
                        "is_new", "is_there_a_price");
                row.addProperty("auth", purchase(s, call.user, course) == null ? 0 : 1);
                data.add(row);
            }
            JsonObject reply = SchoolBackend.ok(data);
            reply.add("title", topic.get("title"));
            return reply;
        });
        b.route("/Characteristiccourse/info", call -> {
            JsonObject course = SchoolBackend.find(s.getAsJsonArray("courses"), "id", call.field("course_id"));
            if (course == null) {
                return SchoolBackend.reply(1, "课程不存在", null);
            }
            JsonObject data = course.deepCopy();
            data.addProperty("is_there_a_price", purchase(s, call.user, course) == null
                    && course.get("is_there_a_price").getAsBoolean());
            return SchoolBackend.ok(data);
        });
        b.route("/Characteristiccourse/details", call -> {
            JsonObject course = SchoolBackend.find(s.getAsJsonArray("courses"), "id", call.field("course_id"));
            if (course == null) {
                return SchoolBackend.reply(1, "课程不存在", null);
            }
            JsonObject reply = SchoolBackend.ok(course.getAsJsonArray("dir"));
            reply.add("description", course.get("description"));
            reply.add("is_there_a_price", course.get("is_there_a_price"));
            reply.add("price", course.get("price"));
            reply.addProperty("auth", purchase(s, call.user, course) == null ? 0 : 1);
            return reply;
        });
        b.route("/Characteristiccourse/purchased", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement element : mine(s, "course_purchases", call.user)) {
                JsonObject bought = element.getAsJsonObject();
                JsonObject course = SchoolBackend.find(s.getAsJsonArray("courses"), "id", bought.get("course_id").getAsString());
                JsonObject row = pick(course, "id", "title", "cover_url", "lesson_num", "plan_num", "is_new");
                row.add("expire_time", bought.get("expire_time"));
                // 上次看到：the lesson of the latest watch record, else what the purchase kept
                JsonObject last = lastWatched(s, call.user, course);
                row.add("log_id", last == null ? bought.get("log_id") : new JsonPrimitive(number(last.get("id").getAsString())));
                row.add("log_name", last == null ? bought.get("log_name") : last.get("title"));
                data.add(row);
            }
            return SchoolBackend.ok(data);
        });
    }

    /**
     * The video of a special-course lesson as /Subjectsbook/videoInfo answers it (StudyRoutes asks here for ids
     * it does not know), or null when the id is no course lesson. A paid lesson needs the course bought.
     */
    static JsonObject lessonVideo(JsonObject s, SchoolBackend.Call call) {
        JsonObject video = SchoolBackend.find(s.getAsJsonArray("course_videos"), "id", call.field("course_id"));
        if (video == null) {
            return null;
        }
        JsonObject course = SchoolBackend.find(s.getAsJsonArray("courses"), "id", video.get("course_id").getAsString());
        if (!"1".equals(lesson(course, video.get("id").getAsString()).get("is_free").getAsString())
                && purchase(s, call.user, course) == null) {
            return SchoolBackend.reply(1, "请先购买课程", null);
        }
        return SchoolBackend.ok(pick(video, "title", "duration", "from", "cover_url", "hits", "md_url", "hd_url", "sd_url"));
    }

    /** The lesson (a child of a chapter in the course's dir) with the id, or null. */
    private static JsonObject lesson(JsonObject course, String id) {
        for (JsonElement chapter : course.getAsJsonArray("dir")) {
            JsonObject found = SchoolBackend.find(chapter.getAsJsonObject().getAsJsonArray("children"), "id", id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The lesson of the course that the user's latest watch record names, or null. */
    private static JsonObject lastWatched(JsonObject s, JsonObject user, JsonObject course) {
        JsonObject last = null;
        if (s.has("video_logs")) {
            for (JsonElement element : mine(s, "video_logs", user)) {
                JsonObject log = element.getAsJsonObject();
                JsonObject lesson = log.has("course_id") ? lesson(course, log.get("course_id").getAsString()) : null;
                last = lesson != null ? lesson : last;
            }
        }
        return last;
    }

    /** A goods row as the lists show it. */
    private static JsonObject item(JsonObject goods) {
        JsonObject row = pick(goods, "id", "name", "price");
        row.add("image_url", goods.getAsJsonArray("images").get(0));
        return row;
    }

    /** The user's addresses without the owner field. */
    private static JsonArray addresses(JsonObject s, JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonElement element : mine(s, "addresses", user)) {
            data.add(pick(element.getAsJsonObject(), "id", "citycode", "cityname", "receiver", "phone", "postcode",
                    "address", "is_active"));
        }
        return data;
    }

    /** The rows of a state array that belong to the user (the elements themselves, not copies). */
    private static JsonArray mine(JsonObject s, String key, JsonObject user) {
        return Routes.where(s.getAsJsonArray(key), "user_id", user.get("user_id").getAsString());
    }

    /** The user's purchase of a course, or null. */
    private static JsonObject purchase(JsonObject s, JsonObject user, JsonObject course) {
        return SchoolBackend.find(mine(s, "course_purchases", user), "course_id", course.get("id").getAsString());
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    private static int credits(JsonObject user) {
        return number(user.has("credits") ? user.get("credits").getAsString() : "");
    }
}
