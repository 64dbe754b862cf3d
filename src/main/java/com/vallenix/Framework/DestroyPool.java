/*
 * Calls Destroy on each non-null object in the order added, then clears and drops its list, so one
 * pool serves a single teardown.
 */
package com.vallenix.Framework;

import com.vallenix.Interface.Destroy_Interface;

import java.util.ArrayList;

public class DestroyPool {
	ArrayList<Destroy_Interface> m_List = new ArrayList<Destroy_Interface>();
	
	public DestroyPool(){		
	}
	
	public void Add(Destroy_Interface object){
		m_List.add(object);
	}
	
	public void Destroy(){
		for(Destroy_Interface object: m_List){
			if(object!=null)
				object.Destroy();
		}
		m_List.clear();
		m_List=null;
	}

}
