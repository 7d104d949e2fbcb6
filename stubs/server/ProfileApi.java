package server;

import server.Store.User;

/**
 * The current version's notifications, profile, wallet, tickets, system and ads endpoints, which only the notification, profile, wallet and ticket fragments and adapters of hidden screens call.
 * Answers like NewApi (NewApi.ok, NewApi.fail, NewApi.page); null for a path of another family.
 */
class ProfileApi {
    private final Store s;
    private final NewApi api;

    ProfileApi(Store s, NewApi api) {
        this.s = s;
        this.api = api;
    }

    Object handle(MepaiServer.Req r, User me) {
        return null;
    }
}
