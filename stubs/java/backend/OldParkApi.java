/*
 * A replacement of the app's backend, for running and testing here: the older version's parking
 * paths (nearby lots for "park now") where their names or answers differ from the current
 * version's. They reuse the current handlers' views and reshape them as the older screens read
 * them.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Server.arr;
import static backend.Store.i;
import static backend.Store.s;

class OldParkApi {

    static void register(Server sv) {
        Store st = sv.store;
        // Lots by distance from (lat, lng), a page by index/count; "data" is the list itself.
        // searchStatus "1" makes the app ask for the lot's spaces before it goes on.
        sv.open("old:pk/lot/getNearbyList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : HomeApi.sorted(st, r, l -> true)) {
                JsonObject lot = st.lot(i(v, "id"));
                JsonObject o = Server.obj("lotId", s(v, "id"), "uid", s(v, "uid"), "name", s(v, "name"), "address", s(v, "address"),
                        "lat", s(v, "lat"), "lng", s(v, "lng"), "type", s(v, "type"), "normalPrice", s(v, "price"),
                        "unit", s(v, "unit"), "status", 1, "distance", s(v, "distance"),
                        "usableSpaceCount", s(v, "usableSpaceCount"), "spaceTotalCount", s(v, "num2"),
                        "sumUsedCount", String.valueOf(Store.find(st.orders, x -> i(x, "lotId") == i(lot, "id")).size()),
                        "searchStatus", "0", "mapStatus", "1", "isHaveLock", "0", "isOnlineDoor", s(lot, "isOnlineDoor"),
                        "applyStatus", 0, "zmxyStatus", "0");
                list.add(o);
            }
            return arr(Store.page(list, r));
        });
    }
}
