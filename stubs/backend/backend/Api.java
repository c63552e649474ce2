// Stand-in for the app's backend (not the real one): one module of paths. Each module (CoreApi,
// later FaultsApi, ...) registers its paths on the stub and is listed once in BackendStub.MODULES.
package backend;

public interface Api {
    void register(BackendStub s);
}
