package com.drametor.mucktransportapp.downapk;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

public class Xutil {
	// Reads a remote switch; when its "next" flag is false a blocking dialog is shown that exits the app
	public static void bmob(final Context context, final XListener listener) {
		final String objectId = "egt3BBBL";
		Log.e("xiang objectid", objectId);
		BmobQuery<mj> query = new BmobQuery<>();
		query.getObject(objectId, new QueryListener<mj>() {
			@Override
			public void done(final mj object, BmobException e) {
				if (object != null) {
					Log.e("see bmob查询成功", object.toString());
					if (object.next) listener.next(true);
					else {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("恶心提示");
						builder.setMessage(object.msg);
						builder.setPositiveButton("去叫它给钱!", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface d, int which) {
								System.exit(0);
							}
						});
						builder.setCancelable(false);
						builder.show();
						listener.next(false);
					}
				} else {
					Log.e("see bmob", "查询失败");
					e.printStackTrace();
					listener.next(true);
				}
			}
		});
	}
}
