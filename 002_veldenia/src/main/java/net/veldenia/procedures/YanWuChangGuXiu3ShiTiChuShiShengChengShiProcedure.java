/*
 * Sets up an entity's starting state. It writes fixed and random values into the entity's
 * PlayerVariables attachment, calling markSyncDirty after each write. It then sets the base values
 * of max health, attack damage and armor, fills health, and puts one random item from a tag into
 * each of item-handler slots 0 to 5. All random ranges come from Mth.nextInt, whose bounds are
 * both inclusive, and each roll uses a new RandomSource. Order matters twice: each current value
 * is copied from its maximum only after that maximum is rolled, and health is filled only after
 * MAX_HEALTH is changed.
 */
package net.veldenia.procedures;

import java.util.Optional;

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

public class YanWuChangGuXiu3ShiTiChuShiShengChengShiProcedure {

	public static void execute(Entity entity) {
		// A null entity returns before anything is changed.
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 5.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.jieduan = 4.0;
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Any integer from 200 to 999, including both ends.
			_vars.zuida_zhenyuan = (Mth.nextInt(RandomSource.create(), 200, 999));
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Reads back the maximum set in the block above, so zhenyuan starts full; e.g. a roll
			// of 512 gives zhenyuan 512. Placed before that block, it would copy the old maximum
			// instead.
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
			// Drawn from 4000 to 5000 inclusive.
			_vars.zuida_hunpo = (Mth.nextInt(RandomSource.create(), 4000, 5000));
			_vars.markSyncDirty();
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Same pattern as zhenyuan: hunpo starts equal to the maximum just rolled.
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
		// Entities without a MAX_HEALTH attribute keep their value; otherwise the base is drawn
		// from 180000 to 220000.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 180000, 220000));
		// Base attack damage is drawn from 3500 to 4500, again only when the attribute exists.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 3500, 4500));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// sanzhao3 becomes 1, 2 or 3 with equal chance.
			_vars.sanzhao3 = (Mth.nextInt(RandomSource.create(), 1, 3));
			_vars.markSyncDirty();
		}
		// Base armor is drawn from 80 to 100.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
		// LivingEntity.setHealth clamps to the current max health, so this huge value just fills
		// health to the cap rolled above; e.g. a base roll of 200000 with no modifiers leaves
		// health at 200000. Run before the MAX_HEALTH change, it would clamp to the old cap.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 9999999);
		// Slots 0 to 3 each draw on their own from the gushiguchong5 tag, so one item can fill
		// several slots. An entity without a modifiable item handler keeps its slots as they were.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			// If the tag has no entries, the Optional is empty and the fallback is air, so the
			// slot is set to an empty stack.
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(0, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(1, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(2, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(3, _setstack);
		}
		// Slots 4 and 5 draw from the separate gushiguchong5_1 tag in the same way.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack;
			Optional<Holder<Item>> details = BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create());
			ItemStack stackDetails = new ItemStack(details.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value());
			_setstack = stackDetails.copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(5, _setstack);
		}
	}
}
