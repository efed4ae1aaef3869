/*
 * Sets up an entity's starting state. When the entity is a NanGuXiuEntity, it first gets one of
 * ten textures through a chain of random tests. Every entity then gets fixed and random values in
 * its PlayerVariables attachment, with markSyncDirty after each write, along with new base values
 * for max health, attack damage and armor, full health, and one random tagged item in each of
 * item-handler slots 0 to 5. Random ranges use Mth.nextInt, inclusive at both ends, with a new
 * RandomSource per roll. Each current value is copied from its maximum after that maximum is
 * rolled, and health is filled after MAX_HEALTH changes, so these steps must keep their order.
 */
package net.veldenia.procedures;

import java.util.Optional;

import net.veldenia.entity.NanGuXiuEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YanWuChangGuXiuShiTiChuShiShengChengShiProcedure {

	public static void execute(Entity entity) {
		// Returns with no change for a null entity.
		if (entity == null)
			return;
		// Each test draws a new Math.random(), so the chances fall off instead of being equal.
		// Texture 1 gets 0.2, texture 2 gets 0.8 × 0.2 = 0.16, texture 3 gets 0.128, and each
		// later one gets 0.8 times the one before, down to about 0.034 for texture 9.
		if (Math.random() <= 0.2) {
			// Other entity types get no texture, but the random tests still run.
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu1");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu2");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu3");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu4");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu5");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu6");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu7");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu8");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu9");
		} else {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnanguxiu10");
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 3.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jieduan = 4.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Any integer from 200 to 999, both ends included.
			_vars.zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 200, 999));
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Copies the maximum rolled just above, so this block must stay after it; e.g. a roll
			// of 731 sets zhenyuan to 731.
			_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou = 200.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou_zhida = 100.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou_rongliang = 1000.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Drawn from 300 to 500 inclusive and copied into hunpo by the next block, so hunpo
			// starts full.
			_vars.zuida_hunpo = (Mth.nextInt(RandomSource.create(), 300, 500));
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jingli = 100.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zuida_jingli = 100.0;
			_vars.markSyncDirty();
		}
		// Entities lacking MAX_HEALTH keep their value; otherwise the base is drawn from 1500 to
		// 3000.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1500, 3000));
		// Base attack damage is drawn from 100 to 200 when that attribute exists.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// sanzhao1 is one of 1 through 7, each with a chance of 1/7.
			_vars.sanzhao1 = (Mth.nextInt(RandomSource.create(), 1, 7));
			_vars.markSyncDirty();
		}
		// Base armor is drawn from 40 to 60.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
		// setHealth clamps to the current max health, so this large value leaves health equal to
		// the cap set above; e.g. a base roll of 2400 with no modifiers gives 2400 health. It must
		// stay after the MAX_HEALTH change, or it clamps to the old cap.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 9999999);
		// Slots 0 to 3 each draw separately from the gushiguchong3 tag, so the same item can
		// appear more than once. Without a modifiable item handler, the slots are left as they
		// were.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			// An empty tag gives an empty Optional, the air fallback makes an empty stack, and the
			// slot is cleared.
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(0, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(1, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(2, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(3, _setstack);
		}
		// Slots 4 and 5 draw from the gushiguchong3_1 tag instead.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(5, _setstack);
		}
	}
}
