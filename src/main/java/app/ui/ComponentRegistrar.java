/*
 * Single-method contract that HiltFragment casts its generated component to, so it can register
 * itself as a JsonParser.
 */
package app.ui;

public interface ComponentRegistrar {
  public void register(JsonParser jsonParser);
}
