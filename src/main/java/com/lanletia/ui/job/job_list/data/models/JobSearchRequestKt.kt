package com.lanletia.ui.job.job_list.data.models
