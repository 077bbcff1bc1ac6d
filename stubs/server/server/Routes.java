// Local server (see LocalServer): a part's own routes. Put a class implementing this in package
// server.routes (stubs/server/server/routes/<Name>.java) with a public no-argument constructor;
// LocalServer.start() finds it and calls register(), where it calls LocalServer.route(path, handler)
// and LocalServer.callable(name, callable), and may keep its data in Store.
package server;

public interface Routes {
    void register();
}
