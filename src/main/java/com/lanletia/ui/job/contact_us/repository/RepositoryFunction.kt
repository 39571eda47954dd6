/*
 * Tags ContactUsState results with the repository operation that produced them.
 */
package com.lanletia.ui.job.contact_us.repository

enum class RepositoryFunction {
    GET_BRANCH_LOCATIONS
}
