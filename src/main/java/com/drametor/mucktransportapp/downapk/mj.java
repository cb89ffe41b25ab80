package com.drametor.mucktransportapp.downapk;

import cn.bmob.v3.BmobObject;

// Bmob maps the class name to the remote table, so the name must stay as it is
public class mj extends BmobObject{
	public String msg;
	public boolean next;
	public String market;

	@Override
	public String toString(){
		return "mj{"+
		       "market='"+market+'\''+
		       ", msg='"+msg+'\''+
		       ", next="+next+
		       '}';
	}
}
