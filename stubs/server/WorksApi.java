package server;

import server.Store.User;

/**
 * The current version's works, feeds, discover and favourites endpoints, which only the home, works and favourites fragments and adapters of hidden screens call.
 * Answers like NewApi (NewApi.ok, NewApi.fail, NewApi.page); null for a path of another family.
 */
class WorksApi {
    private final Store s;
    private final NewApi api;

    WorksApi(Store s, NewApi api) {
        this.s = s;
        this.api = api;
    }

    Object handle(MepaiServer.Req r, User me) {
        return null;
    }
}
