package server;

import server.Store.User;

/**
 * The current version's tags and events endpoints, which only the tag and event fragments and adapters of hidden screens call.
 * Answers like NewApi (NewApi.ok, NewApi.fail, NewApi.page); null for a path of another family.
 */
class TagsApi {
    private final Store s;
    private final NewApi api;

    TagsApi(Store s, NewApi api) {
        this.s = s;
        this.api = api;
    }

    Object handle(MepaiServer.Req r, User me) {
        return null;
    }
}
