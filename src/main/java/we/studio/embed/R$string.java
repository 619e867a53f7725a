/*
 * Holds the generated resource id for the app name string.
 */
package we.studio.embed;

public final class R$string {
  public static final int app_name = 2131886117;
}
