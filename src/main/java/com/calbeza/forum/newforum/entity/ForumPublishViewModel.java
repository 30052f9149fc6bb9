/*
 * A ViewModel holding one Person, created up front with two strings and replaceable through
 * setPerson; getPerson returns the current instance.
 */
package com.calbeza.forum.newforum.entity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 Viewmodel 测试
 */
public class ForumPublishViewModel extends ViewModel {
    
    private MutableLiveData<Person> mNameListData = new MutableLiveData<>();
    private Person person = new Person("wxq","18");
    
    public Person getPerson() {
        return person;
    }
    
    public void setPerson(Person person) {
        this.person = person;
    }
}
