/*
 * Contract for saving the user's personal profile: save posts four Strings and returns the updated
 * Auth, and the View is told through saveSucess.
 */
package com.drametor.mucktransportapp.mvp.contract;

import com.drametor.mucktransportapp.bean.Auth;
import com.drametor.mucktransportapp.bean.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PersionContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView{
      void saveSucess();
}

  //使用IModel直接访问网络
  interface Model extends IModel{
       /**
        * Arguments go in the order name, phone, sex, img; all are Strings, so a swap still
        * compiles.
        */
       Observable<BaseBean<Auth>> save(String name ,String phone, String sex, String img);
  }
}
