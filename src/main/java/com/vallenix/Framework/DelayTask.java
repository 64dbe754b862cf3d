/*
 * Runs a Task once on the Handler of the thread calling Start, either immediately or after a delay
 * in milliseconds, using a fresh DelayTask for each call. Once the task has run, the instance
 * removes its pending messages and drops its Handler.
 */
package com.vallenix.Framework;

import android.os.Handler;
import android.os.Message;

import com.vallenix.Interface.Destroy_Interface;

public class DelayTask implements Destroy_Interface{
	private Handler m_Handler=null;
	private Task m_Task;
	
	public abstract static class Task{
		public abstract void run();
	}
	
	public DelayTask(){
		m_Handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(m_Task!=null)
					 m_Task.run();	
				Destroy();
			}
		};
	}
	
	public static void Start(int delaytime, Task task){
		DelayTask dt = new DelayTask();
		dt.m_Task = task;
		dt.m_Handler.sendEmptyMessageDelayed(0, delaytime);	
	}
	
	public static void Start(Task task){
		DelayTask dt = new DelayTask();
		dt.m_Task = task;
		dt.m_Handler.sendEmptyMessage(0);
	}
	
	@Override
	public void Destroy() {
		m_Handler.removeMessages(0);
		m_Handler=null;
	}

}
