// Stand-in for Bmob's (cn.bmob.v3) QueryListener: the answer of a single-object query.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T object, BmobException e);
}
