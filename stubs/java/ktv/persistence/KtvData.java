// Stand-in for KTV's KtvData: the settings maps the form library and the app share, kept in memory
// for the life of the process.
package ktv.persistence;

import java.util.HashMap;
import java.util.Map;

public class KtvData {
    /** Data element uid to true for the elements a form must have filled. */
    public static final Map<String, Boolean> dataElementRequired = new HashMap<>();
    /** Data element uid to whether the element is hidden in the form. */
    public static final Map<String, Boolean> actionHide = new HashMap<>();
    /** Program rule variable name to its current value. */
    public static final Map<String, String> var = new HashMap<>();
    /** Program rule variable name to its value type. */
    public static final Map<String, String> type = new HashMap<>();
}
