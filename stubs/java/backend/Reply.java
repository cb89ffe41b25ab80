// Part of the stand-in for the app's backend server that can't be had: the reply body {"success","msg","data"} the app's BaseBean reads.
package backend;

public final class Reply {
    final boolean success;
    final String msg;
    final Object data;

    private Reply(boolean success, String msg, Object data) {
        this.success = success;
        this.msg = msg;
        this.data = data;
    }

    static Reply ok(Object data) {
        return new Reply(true, "", data);
    }

    static Reply ok(String msg, Object data) {
        return new Reply(true, msg, data);
    }

    static Reply done(String msg) {
        return new Reply(true, msg, null);
    }

    static Reply fail(String msg) {
        return new Reply(false, msg, null);
    }

    static Reply fail(String msg, Object data) {
        return new Reply(false, msg, data);
    }
}
