package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The calls of the Me tab, news and the remaining fragments and popups, answered by the school backend stand-in (see SchoolBackend).
 */
final class MeRoutes {
    private MeRoutes() {
    }

    static void register(SchoolBackend b) {
        JsonObject s = b.state;
        b.seed("me-seed.json");

        // 帮助中心：一个分类下的问题（分类见 faq_categories）
        b.route("/faq/content", call -> {
            String cid = call.field("cid");
            if (cid.isEmpty() || !s.has("faq_categories") || SchoolBackend.find(s.getAsJsonArray("faq_categories"), "id", cid) == null) {
                return SchoolBackend.reply(1, "帮助分类不存在", null);
            }
            JsonArray items = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("faq_contents"), "cid", cid)) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.remove("cid");
                items.add(item);
            }
            return SchoolBackend.ok(items);
        });
    }
}
