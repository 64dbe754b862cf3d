/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.vallenix.Interface;

public interface NoProguard_Interface
{

}
