package server;

import server.Store.User;

/**
 * The current version's questions, answers, education and reading comments endpoints, which only the question, lesson and reading fragments and adapters of hidden screens call.
 * Answers like NewApi (NewApi.ok, NewApi.fail, NewApi.page); null for a path of another family.
 */
class StudyApi {
    private final Store s;
    private final NewApi api;

    StudyApi(Store s, NewApi api) {
        this.s = s;
        this.api = api;
    }

    Object handle(MepaiServer.Req r, User me) {
        return null;
    }
}
