// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the pointcut handed to advice constructors.
package com.alibaba.mobileim.aop;

public interface Pointcut
{
}
