/*
 * Runs one step of a timed crafting session whose state lives in the player's attached variables,
 * and is meant to be called repeatedly while LianGu is true. Each call counts up lg_ke and turns
 * it into points of LianGuJinDu. In two windows of LianGuJinDu, a matching layout in menu slots 0
 * to 7 sets a scoreboard objective to 1 as a flag, and passing the end of a window without its
 * flag ends the session with damage. At 100 a random roll either puts the product in slot 9 or
 * returns the stacks kept in slots 10 to 17. The two private helpers read a scoreboard value and a
 * slot's count, giving 0 when there is nothing to read.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code and keeps no state of its own; everything that persists between calls
 * sits in the player's attached variables, the scoreboard and the open menu's slots.
 */
public class JinfengsongshuangguwanchnegProcedure {
	/**
	 * The world must be able to resolve the generic damage type and the mod's two enchantment
	 * keys, because holderOrThrow and getOrThrow throw when they are absent. For a non-player
	 * entity every slot read gives an empty stack and every slot write is skipped, but the
	 * counters still advance.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true. All three ending paths set it back to false, so a
		// session stops advancing once it ends.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// Re-applies LIAN_GU_ZHONG for 10 ticks at amplifier 0 with the ambient and visible
			// flags false. The effect therefore lasts only as long as calls keep renewing it, and
			// it is never added on the client side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is incremented before GuFang is checked, so it rises on every call of an
				// active session even when GuFang is not 213.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Every remaining step needs GuFang to equal 213; with any other value a call only
			// advances lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 213) {
				// Converts calls into progress: when the threshold is reached, lg_ke restarts from
				// 0 and LianGuJinDu gains exactly one. This makes LianGuJinDu move one step per
				// fixed run of calls rather than on every call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked right after the possible increment, so completion happens in the same
				// call that brings LianGuJinDu to 100. An exact match works because this code only
				// raises the counter by one at a time and resets it to 0 at every end.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Ends the session before the outcome is decided, so the state is cleared
						// whichever branch follows. If either flag is not 1, the session still
						// ends here, but no product is made and nothing is handed back.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Completion is honoured only when both additions were registered, meaning
					// each flag objective holds 1 for this player.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1) {
						// The chance is 0.4 plus liupai_liandao times 0.0005 plus
						// LianGuChengGongLv times 0.01, compared against Math.random in [0, 1).
						// For example, liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 + 0.1
						// + 0.1 = 0.6, a 60% chance. Any sum of 1 or more passes on every roll.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is a single new JINFENGSONGSHUANGGU. When the open menu
							// is not a MenuAccessor nothing is produced, though the rest of this
							// branch still runs.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFENGSONGSHUANGGU.get()).copy();
								_setstack.setCount(1);
								if (accessor.getSlots().get(9).getItem().isEmpty())
									accessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot change to the client so the menu shows the new
								// item.
								_player.containerMenu.broadcastChanges();
							}
							// Shows a fixed literal text in chat rather than on the action bar, as
							// the false argument selects; this runs only on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// This outcome adds 8 to liupai_liandao, which raises the chance
								// on later rolls by 8 × 0.0005 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Resets the first flag to 0, creating the objective as a dummy
								// integer objective if it is missing, so a later session must make
								// the first addition again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second flag.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On this outcome the stacks held back in slots 10 to 17 are deleted,
							// not returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								accessor.getSlots().get(10).set(ItemStack.EMPTY);
								accessor.getSlots().get(11).set(ItemStack.EMPTY);
								accessor.getSlots().get(12).set(ItemStack.EMPTY);
								accessor.getSlots().get(13).set(ItemStack.EMPTY);
								accessor.getSlots().get(14).set(ItemStack.EMPTY);
								accessor.getSlots().get(15).set(ItemStack.EMPTY);
								accessor.getSlots().get(16).set(ItemStack.EMPTY);
								accessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							{
								// Failed roll: each of slots 10 to 17 is copied with its current
								// count and given to the player through giveItemToPlayer, which
								// drops whatever does not fit in the inventory.
								if (entity instanceof Player _player) {
									// When the menu is not a MenuAccessor, this copy is empty and
									// getAmountInGUISlot also gives 0.
									ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(10).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(11).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(12).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(13).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(14).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(15).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(16).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							{
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(17).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
							}
							// The slots are cleared only after all eight copies were handed out,
							// so no stack is lost between reading and returning it.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
								accessor.getSlots().get(10).set(ItemStack.EMPTY);
								accessor.getSlots().get(11).set(ItemStack.EMPTY);
								accessor.getSlots().get(12).set(ItemStack.EMPTY);
								accessor.getSlots().get(13).set(ItemStack.EMPTY);
								accessor.getSlots().get(14).set(ItemStack.EMPTY);
								accessor.getSlots().get(15).set(ItemStack.EMPTY);
								accessor.getSlots().get(16).set(ItemStack.EMPTY);
								accessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure costs zhuanshu × 10 generic damage; for example, zhuanshu 3
							// means 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned zuida_hunpo minus zhuanshu × 10 rather than
								// reduced from its current value. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever it held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Shows a fixed literal chat text for this outcome, on the server side
							// only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both flags are reset here too, so the next session starts with
								// neither addition registered.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First addition window: it opens only while the first flag is not 1 and
				// LianGuJinDu is between 20 and 40. Slots 0 to 2 must be empty (air with count 0),
				// slots 3 and 4 must each hold exactly one XUAN_FENG_LUN_GU, slots 5 and 6 one
				// QING_FENG_LUN_GU each, and slot 7 one golden apple. A count of 2 in any of these
				// slots fails the match.
				if (!(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 0)) == 0
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 1)) == 0
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 2)) == 0
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
								&& (getAmountInGUISlot(entity, 3)) == 1
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
								&& (getAmountInGUISlot(entity, 4)) == 1
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
								&& (getAmountInGUISlot(entity, 5)) == 1
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()
								&& (getAmountInGUISlot(entity, 6)) == 1
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Items.GOLDEN_APPLE
								&& (getAmountInGUISlot(entity, 7)) == 1)) {
					{
						// Sets the first flag to 1 before the slots are touched. This both stops
						// this block from matching again and keeps the failure check at 40 from
						// firing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 3 is kept when its stack carries either the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment at a non-zero level. The lookups throw if
					// the enchantment registry lacks these keys.
					if ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						// Copies the kept stack, with its count, into slot 13, ten places above
						// its source, where it waits for the session to end. Whatever slot 13 held
						// is overwritten.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize
									? _invSize.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							accessor.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 4, which is kept in slot 14.
					if ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize
									? _invSize.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							accessor.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 5, which is kept in slot 15.
					if ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize
									? _invSize.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							accessor.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 6, which is kept in slot 16.
					if ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize
									? _invSize.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							accessor.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same test for slot 7, which is kept in slot 17.
					if ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false) == true
							|| ((((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? true
									: false) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
							ItemStack _setstack = (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize
									? _invSize.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							accessor.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All eight input slots are emptied afterwards. Items without either
					// enchantment are consumed, and only the copies made above survive.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
						accessor.getSlots().get(0).set(ItemStack.EMPTY);
						accessor.getSlots().get(1).set(ItemStack.EMPTY);
						accessor.getSlots().get(2).set(ItemStack.EMPTY);
						accessor.getSlots().get(3).set(ItemStack.EMPTY);
						accessor.getSlots().get(4).set(ItemStack.EMPTY);
						accessor.getSlots().get(5).set(ItemStack.EMPTY);
						accessor.getSlots().get(6).set(ItemStack.EMPTY);
						accessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second addition window: it opens only while the second flag is not 1 and
				// LianGuJinDu is between 50 and 70. Slots 0 to 2 must each hold exactly 64
				// GUCAIYUANSHI, and slots 3 to 7 must be empty.
				if (!(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 0)) == 64
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 1)) == 64
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (getAmountInGUISlot(entity, 2)) == 64
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 3)) == 0
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 4)) == 0
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 5)) == 0
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 6)) == 0
								&& (entity instanceof Player _inv && _inv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _invSize ? _invSize.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()
								&& (getAmountInGUISlot(entity, 7)) == 0)) {
					{
						// Sets the second flag to 1, which keeps the failure check at 70 from
						// firing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// The 192 GUCAIYUANSHI are consumed; nothing from this addition is kept in
					// slots 10 to 17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
						accessor.getSlots().get(0).set(ItemStack.EMPTY);
						accessor.getSlots().get(1).set(ItemStack.EMPTY);
						accessor.getSlots().get(2).set(ItemStack.EMPTY);
						accessor.getSlots().get(3).set(ItemStack.EMPTY);
						accessor.getSlots().get(4).set(ItemStack.EMPTY);
						accessor.getSlots().get(5).set(ItemStack.EMPTY);
						accessor.getSlots().get(6).set(ItemStack.EMPTY);
						accessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching exactly 40 without the first addition ends the session in failure. The
				// addition check above runs earlier in the same call, so materials placed on that
				// very step still count. The stacks kept in slots 10 to 17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) == 1)) {
					// Same penalty as a failed roll: zhuanshu × 10 generic damage, and hunpo set
					// to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each stack is handed back with its own count, and its slot is emptied inside
					// the same loop pass.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the session, so later calls stop at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Second deadline: reaching exactly 70 without the second flag fails the session.
				// The window check above runs earlier in the same call, so a matching layout
				// placed at step 70 still counts.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity) == 1)) {
					// Same damage and hunpo assignment as the other failure paths.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10 to 17, which still hold anything kept from the first
					// addition.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the session, as at step 40.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's value in the named objective, or 0 when that objective does not exist.
	 * When the objective exists but has no entry for this scoreboard name, getOrCreatePlayerScore
	 * adds one, so even a read leaves an entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		int id = 0;
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			id = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return id;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It gives 0 for a
	 * non-player, for a menu that is not a MenuAccessor, and for an empty stack, since an empty
	 * ItemStack reports a count of 0. sltid must be a valid index into getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
