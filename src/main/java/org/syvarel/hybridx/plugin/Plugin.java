package org.syvarel.hybridx.plugin;

/**
 * Contract for native actions callable from Js. execute gets the action name and the raw json
 * arguments, and results go back through callContext.
 */
public interface Plugin {
    /**
     * Plugin在执行Js方法时调用该方法
     * @param callContext 持有WebView与Activity的上下文，Plugin通过此对象与Js交互
     * @param actionName  Js中方法名称
     * @param argsJson    Js在调用方法时传递的参数，参数格式为json字符串
     */
    void execute(final PluginCallContext callContext,
                         final String actionName,
                         final String argsJson);

    /**
     * Plugin销毁接口
     */
    void destroy();
}
