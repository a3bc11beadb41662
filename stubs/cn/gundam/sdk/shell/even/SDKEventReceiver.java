/* Stand-in for the game SDK's event receiver base: subclasses mark their handlers with @Subscribe. */
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
