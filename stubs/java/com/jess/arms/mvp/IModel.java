// Stand-in for the MVP framework com.jess.arms (not served by any registry): a model.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
