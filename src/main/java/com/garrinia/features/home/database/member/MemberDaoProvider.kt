package com.garrinia.features.home.database.member

/**
 * Provides the member DAO implementation.
 */
internal sealed class MemberDaoProvider {

    /**
     * Sealed with no subclasses: the only way to get a DAO is through provideDao.
     */
    companion object {

        /**
         * Provide the DAO implementation.
         *
         * @return DAO used to access the member in database.
         */
        @JvmStatic
        fun provideDao(): MemberDao = MemberDaoImpl()

        // Relies on the default implementations of MemberDao
        private class MemberDaoImpl : MemberDao
    }
}
