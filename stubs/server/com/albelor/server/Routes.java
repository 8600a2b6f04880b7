package com.albelor.server;

/**
 * The paths the app's presenters call, each area's routes registered on the server.
 */
class Routes {
    static void register(ApiServer server) {
        AccountRoutes.register(server);
        ProfileRoutes.register(server);
        MessageRoutes.register(server);
        OrderRoutes.register(server);
        CourseRoutes.register(server);
        WalletRoutes.register(server);
        CertRoutes.register(server);
    }
}
