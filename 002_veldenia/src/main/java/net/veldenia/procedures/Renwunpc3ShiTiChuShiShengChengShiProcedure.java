/*
 * Initializes an entity's rank, resource values, combat attributes and starting inventory from one
 * static call. It adds two short effects on the server side, writes zhuanshu = 3 into the entity's
 * PLAYER_VARIABLES attachment, then reads that field back to pick one of five branches for the
 * values 5 down to 1. Each branch writes the same fixed resource fields into the attachment and
 * rolls MAX_HEALTH, ATTACK_DAMAGE and ARMOR base values from ranges that differ by rank. It then
 * refills health and fills inventory slots 0 to 5 with random items from item tags that also
 * differ by rank. All state passed between steps lives in that attachment and the entity's
 * attributes, so the order of steps matters wherever a later step reads what an earlier one wrote.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Has no fields and no instance state, so each call to execute works only on the entity it is
 * given.
 */
public class Renwunpc3ShiTiChuShiShengChengShiProcedure {
	/**
	 * A null entity returns at once. A non-living entity still gets its attachment fields and
	 * inventory slots written, but skips the effects, attribute rolls and health refill, because
	 * each of those is guarded by a LivingEntity check.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the two effects are limited to the server side. The attachment writes, attribute
		// changes and slot filling below have no such check and run on whichever side calls this.
		// 60 ticks is three seconds at the normal 20 ticks per second, and the two false flags
		// make the effect non-ambient and hide its particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1, false, false));
		// HEAL is added here, before any branch rolls a new MAX_HEALTH. Filling health against the
		// new maximum is left to the setHealth call near the end of each branch.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200, false, false));
		{
			// getData returns the holder's own attachment instance, creating it if absent. That is
			// why the rank written here is the value the if/else chain below reads back through a
			// separate getData call.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 3;
			_vars.markSyncDirty();
		}
		// Stats and starting items depend on the rank set above
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			{
				// Every branch writes jieduan as 4 and writes the same constants to the niantou,
				// hunpo and jingli fields. Ranks differ only in the attribute ranges, in which
				// sanzhao field they set, if any, and in the item tags.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Mth.nextInt is inclusive at both ends: it returns nextInt(max - min + 1) + min,
				// here nextInt(800) + 200, so a draw of 0 gives 200 and 799 gives 999. Each roll
				// in this method creates its own unseeded RandomSource, so the rolls are
				// independent of one another.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Must come after the roll above, because it reads zuida_zhenyuan back from the
				// attachment. A roll of 512 leaves both fields at 512. If the two blocks were
				// swapped, zhenyuan would copy whatever value was stored before.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// niantou, niantou_zhida and niantou_rongliang are fixed constants, not rolls, and
				// are the same in every branch.
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// hunpo and zuida_hunpo both start at 100, as do jingli and zuida_jingli below, so
				// each pair starts with its two fields equal.
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Each attribute write checks hasAttribute first. An entity type whose attribute map
			// lacks MAX_HEALTH, ATTACK_DAMAGE or ARMOR keeps its defaults instead of receiving a
			// null AttributeInstance. Rank 5 rolls MAX_HEALTH from 180000 to 220000, that is
			// nextInt(40001) + 180000.
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.MAX_HEALTH);
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 180000, 220000));
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ATTACK_DAMAGE);
				// Rank 5 attack is rolled from 3500 to 4500 inclusive, i.e. nextInt(1001) + 3500.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 3500, 4500));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Only ranks 5, 4 and 3 write a sanzhao field, and each writes a different one.
				// Here sanzhao3 gets 1 to 3 (nextInt(3) + 1), and sanzhao1 and sanzhao2 are left
				// as they were.
				_vars.sanzhao3 = Mth.nextInt(RandomSource.create(), 1, 3);
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ARMOR)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ARMOR);
				// Armor for rank 5 is rolled from 80 to 100 inclusive.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
			}
			// setHealth clamps its argument to the current maximum, so this oversized value fills
			// health to whatever MAX_HEALTH was just rolled, for example exactly 200000 if that
			// was the roll. It must follow the MAX_HEALTH write; if it came earlier, health would
			// fill only to the old maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// The item handler is looked up again, with a null side, for every slot. If the entity
			// exposes none, or one that is not IItemHandlerModifiable, each slot write is skipped
			// without error. Slot 0 gets a random member of the gushiguchong5 tag.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// getOrCreateTag gives an empty set for a tag with no entries, and
				// getRandomElement then returns nothing, so the fallback is Items.AIR. An air
				// stack stays empty even after setCount(1), so an empty tag leaves the slot empty
				// rather than failing.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				// The new stack already holds one item; this call pins the count at one before the
				// stack goes into the slot.
				_setstack.setCount(1);
				// setStackInSlot replaces whatever the slot held, so running execute again
				// re-rolls the six slots instead of adding to them.
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			// Slots 0 to 3 each draw from the same tag independently, so duplicates are possible;
			// if the tag has a single item, all four slots hold it.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 draw from the separate gushiguchong5_1 tag, again independently of
				// each other.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Same inclusive 200 to 999 roll as in every branch. The next block copies it into
				// zhenyuan, so the two blocks must stay in this order.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.MAX_HEALTH);
				// Rank 4 MAX_HEALTH spans 20000 to 52000, i.e. nextInt(32001) + 20000, a much
				// wider spread than rank 5's.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 20000, 52000));
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ATTACK_DAMAGE);
				// Rank 4 attack is rolled from 1000 to 1500 inclusive.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao2 gets 1 to 6, i.e. nextInt(6) + 1; this branch does not touch sanzhao1
				// or sanzhao3.
				_vars.sanzhao2 = Mth.nextInt(RandomSource.create(), 1, 6);
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ARMOR)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ARMOR);
				// Rank 4 armor is rolled from 60 to 80 inclusive.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
			}
			// Comes after the MAX_HEALTH roll so the clamp in setHealth fills health to the rank 4
			// maximum just set.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Slots 0 to 3 draw independently from gushiguchong4; an empty tag leaves the slot
			// holding an empty air stack.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 use the separate gushiguchong4_1 tag.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jieduan is 4 here as in every other branch; it does not follow the rank number.
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Rolled once per call; the copy in the next block makes zhenyuan start equal to
				// this value.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Reads zuida_zhenyuan back from the attachment, so it sees the value just rolled.
				// For example, 300 leaves both fields at 300.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// niantou_rongliang is the only field of the niantou group set to 1000; niantou is
				// 200 and niantou_zhida is 100.
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.MAX_HEALTH);
				// Rank 3 MAX_HEALTH spans 1500 to 3000, i.e. nextInt(1501) + 1500.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 1500, 3000));
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ATTACK_DAMAGE);
				// Rank 3 attack is rolled from 100 to 200 inclusive.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao1 gets 1 to 7: nextInt(7) + 1, so a draw of 0 gives 1 and a draw of 6
				// gives 7. sanzhao2 and sanzhao3 keep their previous values.
				_vars.sanzhao1 = Mth.nextInt(RandomSource.create(), 1, 7);
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ARMOR)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ARMOR);
				// Rank 3 armor is rolled from 40 to 60 inclusive.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
			}
			// Fills health to the rank 3 maximum just rolled; the clamp in setHealth turns 9999999
			// into, say, 2200 if that was the roll.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Slots 0 to 3 take independent random picks from gushiguchong3, so the same item can
			// appear in several slots.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 draw from gushiguchong3_1 rather than the main rank 3 tag.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.MAX_HEALTH);
				// Rank 2 MAX_HEALTH spans 100 to 200 inclusive.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 100, 200));
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ATTACK_DAMAGE);
				// Attack here and armor in the next block share the 15 to 30 range but are
				// separate rolls, so they usually differ.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ARMOR)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ARMOR);
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 15, 30));
			}
			// Placed after the MAX_HEALTH write so that health is filled to the new rank 2
			// maximum, not the previous one.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Slots 0 to 3 are filled from gushiguchong2, one independent pick per slot.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 use the gushiguchong2_1 tag.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Copies the roll made just above, so zhenyuan starts equal to zuida_zhenyuan in
				// this branch too.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.MAX_HEALTH);
				// Rank 1 MAX_HEALTH spans 20 to 80, i.e. nextInt(61) + 20.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 20, 80));
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ATTACK_DAMAGE);
				// Attack is rolled from 1 to 10 inclusive, independently of the armor roll below.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			}
			if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ARMOR)) {
				AttributeInstance _attr = _livEnt1.getAttribute(Attributes.ARMOR);
				// Armor uses the same 1 to 10 range as attack but a separate RandomSource, so the
				// two values are not tied.
				_attr.setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			}
			// As in the other branches, the clamp in setHealth turns this into exactly the rank 1
			// maximum just rolled.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 0 to 3 take independent picks from gushiguchong1, the rank 1 counterpart
				// of the tags used above.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slots 4 and 5 draw from gushiguchong1_1.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// Slot 5 is the last slot written, matching every other branch. Any slot beyond it
				// keeps its previous contents.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		}
	}
}
