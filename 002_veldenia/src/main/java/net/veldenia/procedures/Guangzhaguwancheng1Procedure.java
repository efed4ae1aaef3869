/*
 * Runs one step of a timed crafting process whose state lives in the entity's PLAYER_VARIABLES
 * attachment, a per-player scoreboard score and the slots of an open VeldeniaModMenus.MenuAccessor
 * menu. While LianGu is true, each call refreshes a hidden effect and counts calls in lg_ke. When
 * GuFang is 129, those counts advance LianGuJinDu. Between LianGuJinDu 50 and 70, an exact
 * material layout in slots 3 to 7 sets the score to 1 and moves qualifying items into holding
 * slots 13 to 17. Reaching 70 without that score fails the process, and reaching 100 with it rolls
 * for success, which puts the product in slot 9, or for failure, which refunds slots 10 to 17 and
 * deals damage. The two private helpers read the score and slot counts that these branches test.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers read the
 * scoreboard and the player's open menu for it.
 */
public class Guangzhaguwancheng1Procedure {
	/**
	 * Meant to be called repeatedly, since each call moves the state forward by at most one step.
	 * The world is used only to look up the generic damage type and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment read, so nothing changes.
		if (entity == null)
			return;
		// Every effect in this method sits behind LianGu. Once a branch below sets it to false,
		// later calls do nothing until something else sets it to true again.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			if (entity instanceof LivingEntity _entity) {
				// The effect is added only on the server, with a 10-tick duration, amplifier 0,
				// not ambient and with no visible particles. Because it is added again on every
				// call, it runs out about 10 ticks after calls stop or LianGu turns false.
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke goes up on every call while LianGu is true, including when GuFang is not
				// 129. In that case nothing else reads or resets it here.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 129 is handled. For any other value the process never advances
			// LianGuJinDu and never finishes through this method.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 129) {
				// Each time lg_ke / 20 reaches 1.5, lg_ke goes back to 0 and LianGuJinDu rises by
				// one, so LianGuJinDu climbs by single steps and cannot skip 70 or 100.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This test comes after the increment, so the call that brings LianGuJinDu to 100
				// also finishes the process in that same call.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// Resetting LianGuJinDu, GuFang and LianGu together ends the run. With
						// LianGuJinDu back at 0, the mid-way block and the check for 70 further
						// down cannot fire in this call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// An outcome is rolled only when the score is 1. Otherwise the three resets
					// above are the only effect of reaching 100.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, liupai_liandao 100 and LianGuChengGongLv
						// 5 give 0.7 + 0.1 + 0.05 = 0.85, and Math.random() below that value means
						// success.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// Slot 9 receives the output. While slot 9 still holds an earlier item,
							// the product goes to the player's inventory instead.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is always a single item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.GUANG_ZHA_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot changes to the client's copy of
								// the menu.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server and goes to chat, because
							// false means it is not shown as an overlay.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the success
								// chance of later attempts by 0.003.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							// Sets the player's score to 0 under the objective named by the
							// escaped literal, first creating that objective as a dummy with
							// integer display if it does not exist.
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A success uses up the held materials by emptying slots 10 to 17
								// without returning them.
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failed: return the stored materials to the player
							{
								// On failure, each holding slot is copied, the copy's count is set
								// from that slot's own count, and the copy is given to the player.
								// Each of the eight blocks handles one slot from 10 to 17.
								ItemStack _inputstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_inputstack.setCount(getAmountInGUISlot(entity, 10));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _inputstack);
							}
							{
								ItemStack _inputstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_inputstack.setCount(getAmountInGUISlot(entity, 11));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _inputstack);
							}
							{
								ItemStack _inputstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_inputstack.setCount(getAmountInGUISlot(entity, 12));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _inputstack);
							}
							{
								ItemStack _inputstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_inputstack.setCount(getAmountInGUISlot(entity, 13));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _inputstack);
							}
							{
								ItemStack _inputstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_inputstack.setCount(getAmountInGUISlot(entity, 14));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _inputstack);
							}
							{
								ItemStack _inputstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_inputstack.setCount(getAmountInGUISlot(entity, 15));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _inputstack);
							}
							{
								ItemStack _inputstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_inputstack.setCount(getAmountInGUISlot(entity, 16));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _inputstack);
							}
							{
								ItemStack _inputstack = (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_inputstack.setCount(getAmountInGUISlot(entity, 17));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _inputstack);
							}
							// The slots are cleared only after all eight refunds, because the
							// copies above read these slots. Clearing first would refund empty
							// stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage is zhuanshu times 10. For example, zhuanshu 2 deals 20
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to a fixed value rather than reduced: zuida_hunpo
								// 100 and zhuanshu 3 leave hunpo at 70, whatever it was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							Entity ent = entity;
							Scoreboard _sc = ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
						}
					}
				}
				// materials added mid-way (progress 50..70) are moved into the holding slots
				if (getEntityScore("中途加材料", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70 && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOGUANGGU.get() && getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOGUANGGU.get() && getAmountInGUISlot(entity, 5) == 1)
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOGUANGGU.get() && getAmountInGUISlot(entity, 6) == 1)
								&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 50)) ? 1 : 0) == 1) {
					{
						// This block is reached only when the score is not 1, LianGuJinDu is
						// between 50 and 70, slots 3 and 7 each hold exactly 50 GUCAIYUANSHI, and
						// slots 4, 5 and 6 each hold exactly one XIAOGUANGGU. Any other count
						// fails the test.
						Entity _obj = entity;
						Scoreboard _scb = _obj.level().getScoreboard();
						Objective _sco = _scb.getObjective("中途加材料");
						if (_sco == null)
							_sco = _scb.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Setting the score to 1 under the same literal that getEntityScore reads
						// stops this block from running again. It also skips the failure at 70 and
						// lets the roll at 100 take place.
						_scb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_obj.getScoreboardName()), _sco).set(1);
					}
					// Slot 3 is copied into slot 13 only if its item has either the ben_ming_gu or
					// the lian_gu_shi_bao_liu enchantment at a nonzero level. Otherwise nothing is
					// copied, and the clearing below removes it. The lookups throw if the registry
					// or either key is missing.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmnCldItem ? _pmnCldItem.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							// The count comes from slot 3 itself, which the gate above fixes at
							// 50.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule as for slot 3, but slot 4 goes to slot 14.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmnCldItem ? _pmnCldItem.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule, with slot 5 going to slot 15.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmnCldItem ? _pmnCldItem.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule, with slot 6 going to slot 16.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmnCldItem ? _pmnCldItem.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Same rule, with slot 7 going to slot 17.
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmnCldItem ? _pmnCldItem.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 to 7 are emptied whether or not they were copied. This must come
					// after the five copies, because each copy reads its source slot.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Failure at 70 applies only when the score is not 1. Because the mid-way block
				// runs first in the same call, materials placed exactly at 70 still set the score
				// in time to avoid it.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The damage and the hunpo reset match the failure branch at 100: zhuanshu
					// times 10 damage, and hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each of slots 10 to 17 in turn is copied, given to the player and then
						// emptied, so the give always happens before its own clear.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					Entity ent = entity;
					Scoreboard _sc = ent.level().getScoreboard();
					// Resets the score under the objective named by the escaped literal, creating
					// that objective if it is absent, just as the branches at 100 do.
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					if (_so == null)
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", net.minecraft.world.scores.criteria.ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), net.minecraft.world.scores.criteria.ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(net.minecraft.world.scores.ScoreHolder.forNameOnly(ent.getScoreboardName()), _so).set(0);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting LianGuJinDu, GuFang and LianGu ends the run, so later calls
						// stop at the LianGu check.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds an entry
	 * at 0 for this scoreboard name if there is none, so a mere read can create an entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = (entity.level().getScoreboard());
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu, or 0 when the entity is
	 * not a player or the open menu is not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack also gives 0, through the fallthrough return.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
