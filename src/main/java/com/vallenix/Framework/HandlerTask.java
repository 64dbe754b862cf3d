/*
 * Runs registered Tasks on a Handler bound to the thread that constructs the object, using each
 * task's list index as the message code. Start and StartDelayed first remove pending messages with
 * that code, so each index has at most one run queued. Passing a DestroyPool ties teardown to that
 * pool. After Destroy, Start and Stop return without acting.
 */
package com.vallenix.Framework;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.vallenix.Interface.Destroy_Interface;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class HandlerTask implements Destroy_Interface {
	ArrayList<Task> m_TaskList = new ArrayList<Task>();
	Handler m_Handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// msg.what is the list index; an index outside the list throws when the message
			// arrives.
			m_TaskList.get(msg.what).run();
		};
	};
	
	public abstract static class Task{
		public abstract void run();
	}
	
	public HandlerTask(DestroyPool dp){
		if(dp!=null) dp.Add(this);
	}
	
	public void AddTask(Task task){
		m_TaskList.add(task);
	}
	
	public void AddTaskStart(Task task){
		m_TaskList.add(task);
		Start(m_TaskList.size()-1);
	}
	
	/**
	 * delaytime is in milliseconds. The new task's index is its position, for example 2 for the
	 * third task.
	 */
	public void AddTaskStartDelayed(int delaytime, Task task){
		m_TaskList.add(task);
		StartDelayed(m_TaskList.size()-1, delaytime);
	}
	
	/**
	 * Starts task 0 only.
	 */
	public void Start(){
		if(m_TaskList==null || m_Handler==null || m_TaskList.size()==0)
			return;			
		Stop(0);
		m_Handler.sendEmptyMessage(0);
	}
	
	public void Start(int index){
		if(m_TaskList==null || m_Handler==null || m_TaskList.size()==0)
			return;			
		Stop(index);		
		m_Handler.sendEmptyMessage(index);
	}
	
	public void StartDelayed(int delaytime){
		if(m_TaskList==null || m_Handler==null || m_TaskList.size()==0)
			return;
		Stop(0);		
		m_Handler.sendEmptyMessageDelayed(0, delaytime);		
	}
	
	public void StartDelayed(int index, int delaytime){
		if(m_TaskList==null || m_Handler==null || m_TaskList.size()==0)
			return;
		Stop(index);
		m_Handler.sendEmptyMessageDelayed(index, delaytime);		
	}
	
	public void Stop(){
		if(m_TaskList==null || m_Handler==null)
			return;
		for(int i=0;i<m_TaskList.size();i++){
			m_Handler.removeMessages(i);
		}
	}
	
	public void Stop(int index){
		if(m_Handler==null)
			return;
		m_Handler.removeMessages(index);
	}

	@Override
	public void Destroy() {
		for(int i=0;i<m_TaskList.size();i++){
			m_Handler.removeMessages(i);
		}
		m_Handler=null;
		m_TaskList.clear();
		m_TaskList=null;		
	}

}
