/* Stand-in for the game SDK's exception of this name. */
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
}
