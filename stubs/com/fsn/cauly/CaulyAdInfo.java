// Stand-in for the Cauly SDK: ad settings, which carry nothing here.
package com.fsn.cauly;

public class CaulyAdInfo
{
}
