// Stand-in for Firebase Realtime Database (see FirebaseDatabase): a query on a node of the local tree,
// ordered by key or by a child path, with an optional range of values (startAt/endAt/equalTo).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private static final String BY_KEY = "";

    final FirebaseDatabase database;
    final String[] path;
    private final String orderBy;
    private final String start;
    private final String end;

    Query(FirebaseDatabase database, String[] path) {
        this(database, path, null, null, null);
    }

    private Query(FirebaseDatabase database, String[] path, String orderBy, String start, String end) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String childPath) {
        return new Query(database, path, childPath, start, end);
    }

    public Query orderByKey() {
        return new Query(database, path, BY_KEY, start, end);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderBy, start, value);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value, value);
    }

    // The whole tree is always on this machine
    public void keepSynced(boolean keepSynced) {
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.post(() -> {
            DataSnapshot snapshot;
            try {
                snapshot = new DataSnapshot(path.length > 0 ? path[path.length - 1] : null, select(database.read(path)));
            } catch (DatabaseException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
                return;
            }
            listener.onDataChange(snapshot);
        });
    }

    // The children of the node that fall in the range, in the order of the query (by key when there is none);
    // null when there are none, as an empty node has no value
    @SuppressWarnings("unchecked")
    private Object select(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            Object value = sortValue(child);
            if ((start == null || compare(value, start) >= 0) && (end == null || compare(value, end) <= 0)) {
                children.add(child);
            }
        }
        children.sort((a, b) -> {
            int order = compare(sortValue(a), sortValue(b));
            return order != 0 ? order : compareKeys(a.getKey(), b.getKey());
        });
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            selected.put(child.getKey(), child.getValue());
        }
        return selected.isEmpty() ? null : selected;
    }

    private Object sortValue(Map.Entry<String, Object> child) {
        if (orderBy == null || orderBy.equals(BY_KEY)) {
            return child.getKey();
        }
        Object value = child.getValue();
        for (String name : orderBy.split("/")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
        }
        return value;
    }

    // Firebase order of values: null, false, true, numbers, strings, objects
    private int compare(Object a, Object b) {
        if (orderBy == null || orderBy.equals(BY_KEY)) {
            return compareKeys((String) a, (String) b);
        }
        int rank = rank(a) - rank(b);
        if (rank != 0 || a == null) {
            return rank;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        return value instanceof String ? 3 : 4;
    }

    // Keys that are whole numbers come first, in numeric order, then the others in string order
    private static int compareKeys(String a, String b) {
        boolean aNumber = a.matches("-?\\d{1,18}");
        boolean bNumber = b.matches("-?\\d{1,18}");
        if (aNumber && bNumber) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
        return aNumber != bNumber ? (aNumber ? -1 : 1) : a.compareTo(b);
    }
}
