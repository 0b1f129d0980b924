package com.garroria.host;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part (see ARouter$$Root$$host): the entries of the app's route table
 * ARouter$$Group$$ui, read from its source, for the screens that are built.
 */
public class BuiltUiRoutes implements IRouteGroup {
    private static final String SOURCE = "src/main/java/com/alibaba/android/arouter/routes/ARouter$$Group$$ui.java";
    private static final Pattern IMPORT = Pattern.compile("^import ([\\w.]+)\\.(\\w+);", Pattern.MULTILINE);
    private static final Pattern ROUTE = Pattern.compile("atlas\\.put\\(\"([^\"]+)\", RouteMeta\\.build\\(RouteType\\.(\\w+), (\\w+)\\.class, "
            + "\"([^\"]+)\", \"(\\w+)\", (?:null|new HashMap<String, Integer>\\(\\) \\{\\{(.*?)\\}\\}), (-?\\d+), (-?\\d+)\\)\\);");
    private static final Pattern PARAM = Pattern.compile("put\\(\"(\\w+)\", (-?\\d+)\\);");

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        String source;
        try {
            source = new String(Files.readAllBytes(Paths.get(SOURCE)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> imports = new HashMap<>();
        for (Matcher m = IMPORT.matcher(source); m.find(); ) {
            imports.put(m.group(2), m.group(1) + "." + m.group(2));
        }
        for (Matcher m = ROUTE.matcher(source); m.find(); ) {
            Class<?> target;
            try {
                target = Class.forName(imports.get(m.group(3)), false, getClass().getClassLoader());
            } catch (ClassNotFoundException | NullPointerException e) {
                continue;
            }
            Map<String, Integer> params = null;
            if (m.group(6) != null) {
                params = new HashMap<>();
                for (Matcher p = PARAM.matcher(m.group(6)); p.find(); ) {
                    params.put(p.group(1), Integer.valueOf(p.group(2)));
                }
            }
            atlas.put(m.group(1), RouteMeta.build(RouteType.valueOf(m.group(2)), target, m.group(4), m.group(5),
                    params, Integer.parseInt(m.group(7)), Integer.parseInt(m.group(8))));
        }
    }
}
