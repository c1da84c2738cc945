/*
 * Copies values from any object into a new instance of a given class by reflection. Each public
 * getter on the source is paired with a setter on the target whose name matches without regard to
 * case, and its value is passed across. Values whose type differs from the setter's and that are
 * not boxed primitives are converted by a recursive call into the setter's parameter type.
 */
package com.zenbenia.data.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings({"unchecked"})
public class BeanTransferUtil {

    private static boolean isPrimitive(Object data) {
        try {
            // Boxed types such as Integer or Character expose a public static TYPE field that
            // holds their primitive class, so any other object throws here and gives false.
            Field typeField = data.getClass().getField("TYPE");
            Class primitiveItem = (Class) typeField.get(null);
            return primitiveItem.isPrimitive();
        } catch (Exception ex) {
            return false;
        }
    }

    public static Object transfer(Class<?> classz, Object origin) {
        Object realBean = null;
        try {
            // Needs an accessible no-argument constructor; otherwise realBean stays null and the
            // setter calls that follow fail.
            realBean = classz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            realBean = null;
        }

        Method[] originMeths = origin.getClass().getMethods();
        Method[] destMeths = classz.getMethods();

        for (Method originMeth : originMeths) {
            if (!originMeth.getName().startsWith("get")) {
                continue;
            }

            // Both getter and setter names drop their first four characters, so "getSendType" and
            // "setSendType" both become "endType" and still match.
            String getName = originMeth.getName().substring(4);

            // for every getter method in origin, try to find out a setter in real bean
            for (Method setMeth : destMeths) {
                if (!setMeth.getName().startsWith("set")) {
                    continue;
                }

                String setName = setMeth.getName().substring(4);

                //we consider ignoring case sensitive
                if (setName.toLowerCase().equals(getName.toLowerCase())) {
                    try {
                        Object arg0 = originMeth.invoke(origin);
                        // A null getter value is skipped, so only that property stays unset.
                        if (arg0 == null) {
                            break;
                        }
                        if (arg0.getClass() == null) {
                            return realBean;
                        }
                        if (arg0.getClass().getName().equals(setMeth.getParameterTypes()[0].getName())) {
                            setMeth.invoke(realBean, arg0);
                        } else if (isPrimitive(arg0)) {
                            setMeth.invoke(realBean, arg0);
                        } else {
                            // Otherwise the value is treated as a nested bean and copied into a
                            // fresh instance of the setter's parameter type.
                            Object nextBean = transfer(setMeth.getParameterTypes()[0],
                                    arg0);
                            setMeth.invoke(realBean, nextBean);
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // Only the first matching setter is used for each getter.
                    break;
                }
            }
            //some getters may not have correspond setter,we just ignore
        }
        return realBean;
    }
}
