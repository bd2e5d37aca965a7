/*
 * An empty settings type; passing one to the startup step, instead of null, starts report sending.
 */
package settings

class AppSettings
