// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): remembers the advice class bound to each pointcut. The stand-in chat
// screen (StandInChattingActivity) uses the one bound to CHATTING_FRAGMENT_UI_POINTCUT.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder
{
    private static final Map<PointCutEnum, Class<?>> advices = new EnumMap<>(PointCutEnum.class);

    public static synchronized void bindAdvice(PointCutEnum pointcut, Class<?> adviceClass)
    {
        advices.put(pointcut, adviceClass);
    }

    /** The class bound to the pointcut, or null. */
    public static synchronized Class<?> getAdvice(PointCutEnum pointcut)
    {
        return advices.get(pointcut);
    }
}
