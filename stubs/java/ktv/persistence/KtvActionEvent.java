// Stand-in for KTV's KtvActionEvent: an action, named by a string, sent over the RxBus.
package ktv.persistence;

public class KtvActionEvent {
    private String action;

    public String getAction() {
        return action;
    }
}
