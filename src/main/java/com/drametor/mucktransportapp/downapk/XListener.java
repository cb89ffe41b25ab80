package com.drametor.mucktransportapp.downapk;

public interface XListener{
	public void next(boolean bl);
}
