package com.calbeza.forum.entity.infoflowmodule;

public class InfoFlowUserHeaderEntity {
}
